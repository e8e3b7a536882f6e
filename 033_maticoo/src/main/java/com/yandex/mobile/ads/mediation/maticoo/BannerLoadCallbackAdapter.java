/*
 * Forwards load results for a placement to the host's banner listener. Success sends the holder's
 * banner view and failure sends the given error. Neither path uses the placement id argument.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class BannerLoadCallbackAdapter implements LoadListener {
    public final BannerAdHolder bannerAdHolder;
    public final MediatedBannerAdapterListener adapterListener;

    public BannerLoadCallbackAdapter(BannerAdHolder bannerAdHolder, MediatedBannerAdapterListener mediatedBannerAdapterListener) {
        this.bannerAdHolder = bannerAdHolder;
        this.adapterListener = mediatedBannerAdapterListener;
    }

    @Override
    public final void onFailedToLoad(String placementId, MediatedAdRequestError error) {
        // The error arrives already built, so it is passed on unchanged.
        this.adapterListener.onAdFailedToLoad(error);
    }

    @Override
    public final void onLoaded(String placementId) {
        // The holder's view is read when the load completes, not when this adapter is built.
        this.adapterListener.onAdLoaded(this.bannerAdHolder.adView);
    }
}
