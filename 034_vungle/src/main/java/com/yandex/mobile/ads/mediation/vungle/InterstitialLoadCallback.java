/*
 * Continues an interstitial load once SDK initialization finishes. onSuccess passes the stored
 * request and placement to InterstitialAdLoader, and onFailure turns the init error into a
 * mediation error for the interstitial listener.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialLoadCallback implements InitializationResultListener {

    @NotNull
    public final InterstitialAdLoader loader;

    @NotNull
    public final VungleRequestParams params;

    @NotNull
    public final VungleIdentifiers request;

    @NotNull
    public final MediatedInterstitialAdapterListener listener;

    public InterstitialLoadCallback(@NotNull VungleRequestParams params, @NotNull InterstitialAdLoader loader,
                                    @NotNull VungleIdentifiers request,
                                    @NotNull MediatedInterstitialAdapterListener listener) {
        this.params = params;
        this.loader = loader;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // The bid id is read from the request parameters only now, after initialization has
        // reported success.
        loader.load(this.request, this.params.getBidId(), this.listener);
    }

    @Override
    public void onFailure(int errorCode, @Nullable String errorMessage) {
        // The raw init code is mapped by the loader's errorMapper, so 3 stays 2, 10 becomes 5, and
        // a null message becomes Unknown reason.
        this.listener.onInterstitialFailedToLoad(
                this.loader.errorMapper.fromCode(errorCode, errorMessage)
        );
    }
}
