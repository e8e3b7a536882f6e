/*
 * Forwards interaction events from a Pangle native ad to the native mediation listener held in the
 * parent wrapper's parameters.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;

public final class PangleNativeInteractionListener implements PAGNativeAdInteractionListener {
    public final PangleNativeAdWrapper parent;

    public PangleNativeInteractionListener(PangleNativeAdWrapper parent) {
        this.parent = parent;
    }

    @Override
    public void onAdShowed() {
        // A show is reported as an impression.
        this.parent.listener.nativeListener.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        // A click is reported as a click and then as leaving the application, in that order.
        NativeAdParams listener = this.parent.listener;
        listener.nativeListener.onAdClicked();
        listener.nativeListener.onAdLeftApplication();
    }

    @Override
    public void onAdDismissed() {
        this.parent.listener.nativeListener.onAdLeftApplication();
    }
}
