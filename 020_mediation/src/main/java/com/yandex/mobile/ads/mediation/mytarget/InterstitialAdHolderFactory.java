/*
 * Empty class; the interstitial adapter keeps an instance but only calls getClass() on it.
 */
package com.yandex.mobile.ads.mediation.mytarget;

public final class InterstitialAdHolderFactory {
}
