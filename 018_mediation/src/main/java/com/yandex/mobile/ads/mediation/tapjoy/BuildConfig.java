package com.yandex.mobile.ads.mediation.tapjoy;

/**
 * The purpose of this class is to store project build variables
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
    
    public final static String LIBRARY_PACKAGE_NAME = "com.yandex.mobile.ads.mediation.tapjoy";
    public final static String BUILD_TYPE = "release";
    
    public final static String VERSION_NAME = "13.0.1.1";
}
