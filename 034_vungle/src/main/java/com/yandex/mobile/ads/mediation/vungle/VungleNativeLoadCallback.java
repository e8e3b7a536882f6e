/*
 * Continues a native ad load once SDK initialization finishes. Unlike the other load callbacks, it
 * also carries the Context, because the native adapter's load takes one. Success starts the load,
 * and failure reports a mapped error.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VungleNativeLoadCallback implements InitializationResultListener {

    @NotNull
    public final BaseVungleNativeAdapter loader;

    @NotNull
    public final VungleRequestParams params;

    @NotNull
    public final VungleIdentifiers request;

    @NotNull
    public final MediatedNativeAdapterListener listener;

    @NotNull
    public final Context context;

    public VungleNativeLoadCallback(@NotNull VungleRequestParams params, @NotNull BaseVungleNativeAdapter loader,
                                    @NotNull Context context, @NotNull VungleIdentifiers request,
                                    @NotNull MediatedNativeAdapterListener listener) {
        this.params = params;
        this.loader = loader;
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // The bid id is read from the request parameters at this point, and the stored
        // context, request and listener are passed through unchanged.
        this.loader.load(this.context, this.request, this.params.getBidId(), this.listener);
    }

    @Override
    public void onFailure(int errorCode, @Nullable String errorMessage) {
        // The init code goes through the adapter's errorMapper, so 13 reaches the listener as 3
        // and 15 as 0, with Unknown reason standing in for a null message.
        this.listener.onAdFailedToLoad(
                this.loader.errorMapper.fromCode(errorCode, errorMessage)
        );
    }
}
