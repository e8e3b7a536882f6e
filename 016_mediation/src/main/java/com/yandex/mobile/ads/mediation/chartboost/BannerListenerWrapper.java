/*
 * Adapts banner loading events to the mediation banner listener with one call per event,
 * translating Chartboost numeric error codes into mediation errors on failure.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.view.View;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerListenerWrapper {

    @NotNull
    public final MediatedErrorMapper errorMapper;

    @NotNull
    public final MediatedBannerAdapter.MediatedBannerAdapterListener listener;

    public BannerListenerWrapper(
            @NotNull MediatedBannerAdapter.MediatedBannerAdapterListener listener,
            @NotNull MediatedErrorMapper errorMapper
    ) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }

    public final void notifyLoaded(@NotNull View view) {
        listener.onAdLoaded(view);
    }

    public final void notifyClicked() {
        listener.onAdClicked();
    }

    public final void notifyLeftApplication() {
        listener.onAdLeftApplication();
    }

    /**
     * The code goes through MediatedErrorMapper.fromChartboostError, so known cache codes get
     * their mediation code and unrecognised ones get 1. A null message becomes Unknown reason.
     */
    public final void notifyFailed(int code, @Nullable String message) {
        listener.onAdFailedToLoad(MediatedErrorMapper.fromChartboostError(code, message));
    }
}
