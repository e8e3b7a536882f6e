/*
 * Has no members; the interstitial adapter calls getClass on an instance during loading.
 */
package com.yandex.mobile.ads.mediation.appnext;

public final class InterstitialAdHelper {
}
