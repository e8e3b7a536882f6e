/*
 * Continues a rewarded request after SDK initialization. On success it builds a fresh
 * RewardedAdState from the adapter's RewardedViewFactory, stores it as the loaded ad, sets the
 * placement and a listener adapter, then asks the shared controller to load that placement. On
 * failure it reports code 1 to the mediation listener.
 */
package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardedInitCallback implements InitializationListener {

    @NotNull
    public final MediatedRewardedAdapterListener listener;

    @NotNull
    public final String placementId;

    @NotNull
    public final UnityAdsRewardedAdapterBase adapter;

    public RewardedInitCallback(
            @NotNull UnityAdsRewardedAdapterBase adapter,
            @NotNull String placementId,
            @NotNull MediatedRewardedAdapterListener listener) {
        this.adapter = adapter;
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public void onInitializationComplete() {
        // The adapter's factory must be a RewardedViewFactory, or this cast throws
        // ClassCastException.
        RewardedViewFactory factory = (RewardedViewFactory) adapter.viewFactory;
        UnityAdsController controller = factory.controller;
        RewardedAdState state = new RewardedAdState(controller, factory.emptyHolder);
        // The new state replaces any earlier loaded ad on the adapter before the load is
        // requested.
        adapter.loadedAd = state;
        RewardedListener listener = new RewardedListener(adapter.errorFactory, this.listener);
        state.placementId = this.placementId;
        RewardedListenerAdapter listenerAdapter = new RewardedListenerAdapter(this.placementId, listener);
        state.listener = listenerAdapter;
        controller.loadPlacement(this.placementId, listenerAdapter);
    }

    @Override
    public void onInitializationFailed(@Nullable String reason) {
        adapter.errorFactory.getClass();
        // Only null becomes "Unknown reason"; an empty reason is passed on unchanged.
        if (reason == null) {
            reason = "Unknown reason";
        }
        MediatedAdRequestError error = new MediatedAdRequestError(1, reason);
        listener.onRewardedAdFailedToLoad(error);
    }
}
