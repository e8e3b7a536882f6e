/*
 * Built once per banner load by BannerInitCallback from the mediation listener and the adapter's
 * errorMessages, then shared with that load's BannerViewListener; both fields are final.
 */
package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;

import org.jetbrains.annotations.NotNull;

/**
 * Groups the banner listener with the error factory that BannerViewListener reads.
 */
public final class BannerListenerHolder {

    @NotNull
    public final MediatedBannerAdapterListener listener;

    @NotNull
    public final UnityAdsErrors errorFactory;

    public BannerListenerHolder(
            @NotNull MediatedBannerAdapterListener listener,
            @NotNull UnityAdsErrors errorFactory
    ) {
        this.listener = listener;
        this.errorFactory = errorFactory;
    }
}
