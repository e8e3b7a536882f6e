package com.yandex.mobileads.lint;

public final class BuildConfig {

    private BuildConfig() {}

    public static final String AD_NETWORK_VERSION = "7.9.0";
    public static final String AD_NETWORK_MAX_VERSION = "7.9.0";
    public static final String AD_NETWORK_GROUP_ID = "com.yandex.android";

    public static final String[] AD_NETWORK_ARTIFACTS = {
            "mobileads",
    };
}
