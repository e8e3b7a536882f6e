package com.yandex.mobileads.lint;

/**
 * Common config with full list of AdNetwork artifacts and versions.
 */

public final class BuildConfig {

    public static final String AD_NETWORK_VERSION = "7.0.1";
    public static final String AD_NETWORK_MAX_VERSION = "7.0.1";

    public static final String AD_NETWORK_GROUP_ID = "com.yandex.android";
    public static final String[] AD_NETWORK_ARTIFACTS = new String[]{
            "mobileads",
    };

    private BuildConfig() {
    }
}
