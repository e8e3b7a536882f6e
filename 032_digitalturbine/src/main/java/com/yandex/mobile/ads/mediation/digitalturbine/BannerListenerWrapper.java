package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;

/**
 * Holds the Yandex banner listener and the error factory used to report
 * Digital Turbine banner load results to the Yandex SDK.
 */
public final class BannerListenerWrapper implements BannerLoadCallback {
    // Yandex mediation callback interface
    @NonNull public final MediatedBannerAdapterListener adListener;
    //Factory for creating standardized error objects
    @NonNull public final AdapterErrorFactory errorFactory;

    /**
     * This is the only BannerLoadCallback the banner listeners accept, because they cast to it to
     * reach adListener and errorFactory.
     */
    public BannerListenerWrapper(
            @NonNull MediatedBannerAdapterListener adListener,
            @NonNull AdapterErrorFactory errorFactory) {
        this.adListener = adListener;
        this.errorFactory = errorFactory;
    }
}
