/*
 * Continues an interstitial request after SDK initialization. On success it builds a fresh
 * InterstitialAdState from the adapter's InterstitialViewFactory, records it as the adapter's
 * loaded ad, fills in the placement and a listener adapter, then asks the shared controller to
 * load that placement. On failure it reports code 1 to the mediation listener.
 */
package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialInitCallback implements InitializationListener {

    @NotNull
    public final MediatedInterstitialAdapterListener listener;

    @NotNull
    public final String placementId;

    @NotNull
    public final UnityAdsInterstitialAdapterBase adapter;

    public InterstitialInitCallback(
            @NotNull UnityAdsInterstitialAdapterBase adapter,
            @NotNull String placementId,
            @NotNull MediatedInterstitialAdapterListener listener) {
        this.adapter = adapter;
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public void onInitializationComplete() {
        // The adapter's factory must be an InterstitialViewFactory, or this cast throws
        // ClassCastException.
        InterstitialViewFactory factory = (InterstitialViewFactory) adapter.viewFactory;
        UnityAdsController controller = factory.controller;
        InterstitialAdState state = new InterstitialAdState(controller, factory.emptyHolder);
        // The new state replaces any earlier loaded ad on the adapter before the load is
        // requested.
        adapter.loadedAd = state;
        InterstitialListener interstitialListener = new InterstitialListener(adapter.errorFactory, listener);
        state.placementId = placementId;
        InterstitialListenerAdapter listenerAdapter = new InterstitialListenerAdapter(placementId, interstitialListener);
        state.listener = listenerAdapter;
        controller.loadPlacement(placementId, listenerAdapter);
    }

    @Override
    public void onInitializationFailed(@Nullable String reason) {
        adapter.errorFactory.getClass();
        // Only null becomes "Unknown reason"; an empty reason is passed on unchanged.
        if (reason == null) {
            reason = "Unknown reason";
        }
        MediatedAdRequestError error = new MediatedAdRequestError(1, reason);
        listener.onInterstitialFailedToLoad(error);
    }
}
