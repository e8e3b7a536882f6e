/*
 * Passes InterstitialCallbacks events from an InMobi full-screen ad on to the mediation rewarded
 * listener. Load failures map either a status ordinal through ErrorMapper or an Error's message as
 * code 0. A reward unlock becomes a MediatedReward built from the first entry of the rewards map.
 * The listener is told of the unlock even when no reward can be built, and then it receives null.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.rewarded.MediatedReward;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class RewardedListenerAdapter implements InterstitialCallbacks {

    public final MediatedRewardedAdapterListener listener;
    public final ErrorMapper errorMapper;
    public final RewardTracker tracker;

    public RewardedListenerAdapter(
            @NotNull final MediatedRewardedAdapterListener adapterListener,
            @NotNull final ErrorMapper errorMapper,
            @NotNull final RewardTracker rewardTracker
    ) {
        this.listener = adapterListener;
        this.errorMapper = errorMapper;
        this.tracker = rewardTracker;
    }

    public void onLoadFailed(final int error, final String s) {
        final MediatedAdRequestError adapterError = errorMapper.mapError(error, s);
        listener.onRewardedAdFailedToLoad(adapterError);
    }

    @Override public void onLeftApplication() {
        listener.onRewardedAdLeftApplication();
    }

    @Override public void onLoadError(final Error error) {
        final String message = error.getMessage() != null ? error.getMessage() : "Unknown reason";
        final MediatedAdRequestError adapterError = new MediatedAdRequestError(0, message);
        listener.onRewardedAdFailedToLoad(adapterError);
    }

    @Override
    public void onRewardsUnlocked(final Map<Object, Object> map) {
        // The first entry of the rewards map is taken as reward type and amount.
        MediatedReward rewardData = null;
        if (map != null) {
            // firstOrNull returns null for an empty set. When the map holds several entries, which
            // one is first depends on the map's iteration order.
            final Map.Entry<Object, Object> entry = CollectionsKt.firstOrNull(map.entrySet());
            if (entry != null) {
                // Example: {"coins": 10} gives a reward of 10 titled coins. {"coins": 10L} and {5:
                // 10} give null, because the key must be a String and the value an Integer.
                final String rewardTitle = entry.getKey() instanceof String
                        ? (String) entry.getKey()
                        : null;
                final Integer rewardValue = entry.getValue() instanceof Integer
                        ? (Integer) entry.getValue()
                        : null;
                if (rewardTitle != null && rewardValue != null) {
                    rewardData = new MediatedReward(rewardValue, rewardTitle);
                }
            }
        }
        // This is called even with null, so the mediation side always hears of the unlock.
        listener.onRewarded(rewardData);
    }

    @Override public void onDismissed() {
        listener.onRewardedAdDismissed();
    }

    @Override public void onLoaded() {
        listener.onRewardedAdLoaded();
    }

    @Override public void onShown() {
        listener.onRewardedAdShown();
    }

    @Override public void onImpression() {
        listener.onAdImpression();
    }

    @Override public void onClicked() {
        listener.onRewardedAdClicked();
    }
}
