package com.yandex.mobile.ads.mediation.google;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs banner error mapping with the Mediation Banner Adapter listener.
 *
 * @param errorMapper maps AdMob error codes to mediation errors.
 * @param listener mediation listener for banner lifecycle callbacks.
 */
public final class BannerAdContext {

    /** Maps AdMob error codes to mediation errors. */
    @NotNull
    public final GoogleErrorMapper errorMapper;
    /** Mediation listener for banner lifecycle callbacks. */
    @NotNull
    public final MediatedBannerAdapterListener listener;

    /**
     * Both references stay fixed for the object's lifetime; AdMobBannerAdListener reports every banner
     * event through listener.
     */
    public BannerAdContext(@NotNull GoogleErrorMapper errorMapper, @NotNull MediatedBannerAdapterListener listener) {
        this.errorMapper = errorMapper;
        this.listener = listener;
    }
}
