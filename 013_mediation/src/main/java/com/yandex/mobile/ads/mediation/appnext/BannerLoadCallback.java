/*
 * Pairs the host's banner listener with the error mapper for the banner loader's use; both are
 * fixed at construction and exposed as final fields.
 */
package com.yandex.mobile.ads.mediation.appnext;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;

public final class BannerLoadCallback {

    public final MediatedBannerAdapterListener listener;

    public final MediatedErrorMapper errorMapper;

    public BannerLoadCallback(
            MediatedBannerAdapterListener listener,
            MediatedErrorMapper errorMapper
    ) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }
}
