/*
 * Empty final class whose only member is a no-argument constructor.
 */
package com.yandex.mobile.ads.mediation.mytarget;

/**
 * Interstitial Stub
 */

public final class InterstitialStub
{
    public InterstitialStub() {
    }

}
