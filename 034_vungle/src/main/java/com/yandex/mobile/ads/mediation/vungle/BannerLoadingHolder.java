/*
 * Keeps the banner listener and the error mapper together in final fields set once by the
 * constructor, so both travel as one object.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;

import org.jetbrains.annotations.NotNull;

public final class BannerLoadingHolder {

    @NotNull
    public final MediatedErrorMapper mapper;

    @NotNull
    public final MediatedBannerAdapterListener listener;

    public BannerLoadingHolder(@NotNull MediatedBannerAdapterListener listener, @NotNull MediatedErrorMapper mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }
}
