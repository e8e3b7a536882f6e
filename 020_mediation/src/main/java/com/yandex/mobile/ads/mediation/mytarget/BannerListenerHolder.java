/*
 * Pairs the banner mediation listener with the error factory, so that loadBanner can hand both to
 * BannerViewListener as one object.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter;

/**
 * Banner Listener Holder
 */

public final class BannerListenerHolder {

    public final MediatedBannerAdapter.MediatedBannerAdapterListener listener;
    public final MediatedErrorFactory errorFactory;

    public BannerListenerHolder(MediatedBannerAdapter.MediatedBannerAdapterListener listener, MediatedErrorFactory errorFactory) {
        this.listener = listener;
        this.errorFactory = errorFactory;
    }

}
