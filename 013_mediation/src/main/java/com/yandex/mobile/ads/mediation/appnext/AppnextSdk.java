package com.yandex.mobile.ads.mediation.appnext;

/**
 * Empty type; the rewarded holder's lazy value is cast to it before loading.
 */
public final class AppnextSdk {
}
