package com.yandex.mobile.ads.mediation.unityads;

public final class BuildConfig
{
    public final static boolean DEBUG = false;
    public final static String VERSION_NAME = "4.7.1.2";
    public final static String BUILD_TYPE = "release";
    public final static String LIBRARY_PACKAGE_NAME = "com.yandex.mobile.ads.mediation.unityads";
}
