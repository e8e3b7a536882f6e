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
    public final VungleAdEventTracker adEventTracker;

    /**
     * Holds the VungleLoadTimer supplied through the loadTimer argument.
     */
    @NotNull
    public final VungleLoadTimer loadTimer;

    public NativeLoadingHolder(@NotNull Context context, @NotNull MediatedErrorMapper mapper,
                               @NotNull MediatedNativeAdapterListener listener,
                               @NotNull VungleAdEventTracker adEventTracker,
                               @NotNull VungleLoadTimer loadTimer,
                               @NotNull VungleLoadTracker loadTracker) {
        this.context = context;
        this.adEventTracker = adEventTracker;
        this.listener = listener;
        this.mapper = mapper;
        this.loadTracker = loadTracker;
        this.loadTimer = loadTimer;
    }

}
