/*
 * Adapts rewarded loader events to the mediation rewarded listener, calling one listener method
 * per event.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardedListenerWrapper {

    @NotNull
    public final MediatedErrorMapper errorMapper;

    @NotNull
    public final MediatedRewardedAdapterListener listener;

    public RewardedListenerWrapper(
            @NotNull MediatedRewardedAdapterListener listener,
            @NotNull MediatedErrorMapper errorMapper
    ) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }

    public final void notifyLoaded() {
        listener.onRewardedAdLoaded();
    }

    public final void notifyClicked() {
        listener.onRewardedAdClicked();
    }

    public final void notifyLeftApplication() {
        listener.onRewardedAdLeftApplication();
    }

    /**
     * Uses the same static mapping as the banner and interstitial wrappers, so a given Chartboost
     * code yields the same mediation code for every ad format. A null message becomes Unknown
     * reason.
     */
    public final void notifyFailed(int code, @Nullable String message) {
        listener.onRewardedAdFailedToLoad(MediatedErrorMapper.fromChartboostError(code, message));
    }

    public final void notifyShown() {
        listener.onRewardedAdShown();
    }
}
