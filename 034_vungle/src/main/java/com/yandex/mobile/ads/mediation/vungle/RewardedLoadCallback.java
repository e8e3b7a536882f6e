/*
 * Continues a rewarded ad load once SDK initialization reports back. Success loads the stored
 * request for the placement, and failure reports a mapped error to the rewarded listener.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardedLoadCallback implements InitializationResultListener {

    @NotNull
    public final BaseVungleRewardedAdapter loader;

    @NotNull
    public final VungleRequestParams params;

    @NotNull
    public final VungleIdentifiers request;

    @NotNull
    public final MediatedRewardedAdapterListener listener;

    public RewardedLoadCallback(@NotNull VungleRequestParams params, @NotNull BaseVungleRewardedAdapter loader,
                                @NotNull VungleIdentifiers request, @NotNull MediatedRewardedAdapterListener listener) {
        this.params = params;
        this.loader = loader;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // The bid id is fetched from the request parameters only after initialization has
        // succeeded.
        this.loader.load(request, this.params.getBidId(), this.listener);
    }

    @Override
    public void onFailure(int errorCode, @Nullable String errorMessage) {
        // The raw init code is mapped through the adapter's errorMapper, so 8 reaches the listener
        // as 5 and 0 stays 0.
        this.listener.onRewardedAdFailedToLoad(
                this.loader.errorMapper.fromCode(errorCode, errorMessage)
        );
    }
}
