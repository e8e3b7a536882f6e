/*
 * Continues a banner load after SDK initialization. onSuccess asks the BannerAdLoader to load the
 * stored request for its placement, and onFailure reports a mapped error to the banner listener.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerLoadCallback implements InitializationResultListener {

    @NotNull
    public final BannerAdLoader loader;

    @NotNull
    public final VungleRequestParams params;

    @NotNull
    public final VungleIdentifiers request;

    @NotNull
    public final MediatedBannerAdapterListener listener;

    public BannerLoadCallback(@NotNull VungleRequestParams params, @NotNull BannerAdLoader loader,
                              @NotNull VungleIdentifiers request, @NotNull MediatedBannerAdapterListener listener) {
        this.params = params;
        this.loader = loader;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // The bid id comes from the request parameters at callback time, so it is resolved
        // only once initialization has succeeded.
        loader.load(request, this.params.getBidId(), this.listener);
    }

    @Override
    public void onFailure(int errorCode, @Nullable String errorMessage) {
        // For example, init error code 9 reaches the listener as code 5 through the loader's
        // errorMapper.
        this.listener.onAdFailedToLoad(
                this.loader.errorMapper.fromCode(errorCode, errorMessage)
        );
    }
}
