/*
 * Handles the ad-choices close option for a native ad. It asks the SDK to close the ad
 * automatically, and when the SDK does so it reports onAdClosed to the mediation native listener
 * in the shared context.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.my.target.nativeads.NativeAd;

public final class NativeChoicesOptionListener implements NativeAd.NativeAdChoicesOptionListener {
    public final NativeAdContext nativeContext;

    public NativeChoicesOptionListener(NativeAdContext nativeContext) {
        this.nativeContext = nativeContext;
    }

    @Override
    public final boolean shouldCloseAutomatically() {
        return true;
    }

    @Override
    public final void closeIfAutomaticallyDisabled(NativeAd nativeAd) {
    }

    @Override
    public final void onCloseAutomatically(NativeAd nativeAd) {
        this.nativeContext.nativeListener.onAdClosed();
    }
}
