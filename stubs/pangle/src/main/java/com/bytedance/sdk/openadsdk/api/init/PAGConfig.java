// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    private static int childDirected = -1;
    private final String appId;
    private final String userData;
    private final int gdprConsent;

    private PAGConfig(Builder builder) {
        appId = builder.appId;
        userData = builder.userData;
        gdprConsent = builder.gdprConsent;
    }

    public static void setChildDirected(int value) { childDirected = value; }

    public static int getChildDirected() { return childDirected; }

    public String getAppId() { return appId; }

    public String getUserData() { return userData; }

    public int getGdprConsent() { return gdprConsent; }

    public static final class Builder {
        private String appId;
        private String userData;
        private int gdprConsent = -1;

        public Builder appId(String value) { appId = value; return this; }

        public Builder setUserData(String value) { userData = value; return this; }

        public Builder setGDPRConsent(int value) { gdprConsent = value; return this; }

        public PAGConfig build() { return new PAGConfig(this); }
    }
}
