// Stand-in for the MyTarget SDK: SDK-wide settings, such as the devices that get test ads.
package com.my.target.common;

public final class MyTargetConfig {
    private final String[] testDevices;

    private MyTargetConfig(String[] testDevices) { this.testDevices = testDevices; }

    public static final class Builder {
        private String[] testDevices = new String[0];

        public Builder withTestDevices(String[] testDevices) {
            this.testDevices = testDevices.clone();
            return this;
        }

        public MyTargetConfig build() { return new MyTargetConfig(testDevices); }
    }
}
