/*
 * Waits for Pangle SDK initialization and then starts a native ad load with the stored context,
 * placement, request data and listener.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

public final class NativeLoadAction implements LoadCallback {
    @NonNull
    public final PangleNativeAdapter loader;
    @NonNull
    public final Context context;
    @NonNull
    public final String placementId;
    @NonNull
    public final PangleRequestData params;
    @NonNull
    public final MediatedNativeAdapterListener listener;

    public NativeLoadAction(
            @NonNull PangleNativeAdapter pangleNativeAdapter,
            @NonNull Context context,
            @NonNull String placementId,
            @NonNull PangleRequestData params,
            @NonNull MediatedNativeAdapterListener listener) {
        this.loader = pangleNativeAdapter;
        this.context = context;
        this.placementId = placementId;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Runs once initialization succeeds and hands every stored argument to the adapter's load,
     * which does the actual request.
     */
    @Override
    public void onReady() {
        loader.load(context, placementId, params, listener);
    }

    /**
     * An initialization failure goes through the adapter's error mapper and is reported as a load
     * failure, so no load is attempted.
     */
    @Override
    public void onError(int errorCode, @NonNull String errorMessage) {
        listener.onAdFailedToLoad(loader.adapterInfoHelper
                .mapPangleError(errorCode, errorMessage));
    }
}
