/*
 * Has no members; AppnextNativeAd calls getClass on it while binding and unbinding.
 */
package com.yandex.mobile.ads.mediation.appnext;

public final class NativeViewBinder {
}
