/*
 * Stateless class with only a no-argument constructor and no behavior.
 */
package com.yandex.mobile.ads.mediation.mytarget;

/**
 * Interstitial Listener Factory
 */

public final class InterstitialListenerFactory
{
    public InterstitialListenerFactory() {
    }
}
