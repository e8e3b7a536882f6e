/*
 * Continues an app-open ad load once SDK initialization reports back. Success starts the load for
 * the request's placement, and failure reports a mapped error to the listener.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppOpenLoadCallback implements InitializationResultListener {

    @NotNull
    public final AppOpenAdLoader loader;

    @NotNull
    public final VungleRequestParams params;

    @NotNull
    public final VungleIdentifiers request;

    @NotNull
    public final MediatedAppOpenAdAdapterListener listener;

    public AppOpenLoadCallback(@NotNull VungleRequestParams params, @NotNull AppOpenAdLoader loader,
                               @NotNull VungleIdentifiers request, @NotNull MediatedAppOpenAdAdapterListener listener) {
        this.params = params;
        this.loader = loader;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // The bid id is read only at this point, and the load runs through AppOpenAdLoader's
        // static method with this loader instance passed in.
        AppOpenAdLoader.load(this.loader, this.request, this.params.getBidId(), this.listener);
    }

    @Override
    public void onFailure(int errorCode, @Nullable String errorMessage) {
        // Init error codes go through the loader's mapper, so code 12 reaches the listener as 3
        // and a null message as Unknown reason.
        this.listener.onAppOpenAdFailedToLoad(
                this.loader.errorMapper.fromCode(errorCode, errorMessage)
        );
    }
}
