package com.yandex.mobile.ads.mediation.appnext;

/**
 * Empty type; the native holder's lazy value is cast to it before a NativeAd is created.
 */
public final class AppnextSdkSession {
}
