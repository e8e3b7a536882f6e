package com.yandex.mobile.ads.mediation.mytarget;

/**
 * Ad View Callbacks Stub
 */

public final class AdViewCallbacksStub
{
    /**
     * Holds no state. It is only passed into the BannerAdHolder constructor.
     */
    public AdViewCallbacksStub() {
    }
}
