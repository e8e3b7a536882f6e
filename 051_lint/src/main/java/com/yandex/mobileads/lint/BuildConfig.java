package com.yandex.mobileads.lint;

public final class BuildConfig {

    public static final String AD_NETWORK_VERSION = "7.8.1";
    public static final String AD_NETWORK_MAX_VERSION = AD_NETWORK_VERSION;
    public static final String AD_NETWORK_GROUP_ID = "com.yandex.android";
    public static final String[] AD_NETWORK_ARTIFACTS = {
            "mobileads"
    };

    /**
     * Disallow creating an instance
     */
    private BuildConfig() {
    }

}
