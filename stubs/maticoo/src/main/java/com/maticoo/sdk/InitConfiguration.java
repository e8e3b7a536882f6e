// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk;

public final class InitConfiguration {
    private final String appKey;

    private InitConfiguration(String appKey) { this.appKey = appKey; }

    public String getAppKey() { return appKey; }

    public static final class Builder {
        private String appKey;
        private boolean logEnable;

        public Builder appKey(String appKey) { this.appKey = appKey; return this; }

        public Builder logEnable(boolean logEnable) { this.logEnable = logEnable; return this; }

        public InitConfiguration build() { return new InitConfiguration(appKey); }
    }
}
