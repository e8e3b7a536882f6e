/*
 * Holds a banner mediation listener together with the error factory in one object; it stores the
 * two references and adds no behavior of its own.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter;

public final class BannerEventWrapper {

    public final MediatedBannerAdapter.MediatedBannerAdapterListener listener;
    public final MintegralErrorFactory errorFactory;

    public BannerEventWrapper(
            MediatedBannerAdapter.MediatedBannerAdapterListener listener,
            MintegralErrorFactory errorFactory) {
        this.listener = listener;
        this.errorFactory = errorFactory;
    }
}
