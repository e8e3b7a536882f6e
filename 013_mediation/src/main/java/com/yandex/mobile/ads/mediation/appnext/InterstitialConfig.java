/*
 * Has no members; its instance comes from the shared interstitial holder and is passed to the
 * interstitial loader.
 */
package com.yandex.mobile.ads.mediation.appnext;

public final class InterstitialConfig {
}
