package com.yandex.mobile.ads.mediation.adcolony;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.yandex.mobile.ads.mediation.adcolony";
    public static final String VERSION_NAME = "4.8.0.5";
}
