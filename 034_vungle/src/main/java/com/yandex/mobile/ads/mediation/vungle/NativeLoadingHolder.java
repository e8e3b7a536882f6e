/*
 * Bundles what a native ad load needs: the context, the native listener, the error mapper, and the
 * load tracker, timer and event tracker objects. All fields are final and set once in the
 * constructor.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

import org.jetbrains.annotations.NotNull;

public final class NativeLoadingHolder {

    @NotNull
    public final Context context;

    @NotNull
    public final MediatedNativeAdapterListener listener;

    @NotNull
    public final MediatedErrorMapper mapper;

    @NotNull
    public final VungleLoadTracker loadTracker;

    /**
     * Holds the VungleAdEventTracker supplied through the constructor argument of the same name.
     */
    @NotNull
    public final VungleAdEventTracker requestParams;

    /**
     * Holds the VungleLoadTimer supplied through the sdkServices argument.
     */
    @NotNull
    public final VungleLoadTimer sdkServices;

    public NativeLoadingHolder(@NotNull Context context, @NotNull MediatedErrorMapper mapper,
                               @NotNull MediatedNativeAdapterListener listener,
                               @NotNull VungleAdEventTracker requestParams,
                               @NotNull VungleLoadTimer sdkServices,
                               @NotNull VungleLoadTracker loadTracker) {
        this.context = context;
        this.requestParams = requestParams;
        this.listener = listener;
        this.mapper = mapper;
        this.loadTracker = loadTracker;
        this.sdkServices = sdkServices;
    }

}
