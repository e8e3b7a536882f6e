/*
 * Forwards banner view events from the DT SDK to the Yandex banner listener, reached through the
 * stored BannerLoadCallback. Only impressions and clicks are reported. A click produces two Yandex
 * calls, clicked and then left-application. The remaining events, including display errors,
 * produce no call.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController.AdDisplayError;

/**
 * Event callback implementation for Digital Turbine banner events.
 */
public final class BannerEventsListener implements InneractiveAdViewEventsListener {
    // Banner load callback holding the Yandex listener
    public final BannerLoadCallback bannerLoadCallback;

    /**
     * Creates a Digital Turbine banner event listener.
     *
     * @param listener the callback to pass banner events to
     */
    public BannerEventsListener(@NonNull BannerLoadCallback listener) {
        // The callback must be a BannerListenerWrapper, because each forwarding method casts it to
        // reach the Yandex listener.
        this.bannerLoadCallback = listener;
    }

    @Override
    public void onAdImpression(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        ((BannerListenerWrapper) bannerLoadCallback).adListener.onAdImpression();
    }

    /**
     * Each click is reported both as a click and as leaving the application, in that order.
     */
    @Override
    public void onAdClicked(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        ((BannerListenerWrapper) bannerLoadCallback).adListener.onAdClicked();
        ((BannerListenerWrapper) bannerLoadCallback).adListener.onAdLeftApplication();
    }

    /**
     * Display errors are not passed on, so a display error after a successful load makes no call
     * on the Yandex listener.
     */
    @Override
    public void onAdEnteredErrorState(@NonNull InneractiveAdSpot inneractiveAdSpot,
                                      @NonNull AdDisplayError adDisplayError) {
    }

    @Override
    public void onAdWillOpenExternalApp(@NonNull InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdWillCloseInternalBrowser(@NonNull InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdExpanded(@NonNull InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdResized(@NonNull InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdCollapsed(@NonNull InneractiveAdSpot inneractiveAdSpot) {
    }
}
