/*
 * Continues a banner request once SDK initialization finishes. On success it starts the real load
 * on the banner adapter with the stored slot, placement id and listener. On failure it reports a
 * load error to the host listener instead.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;

public final class BannerLoadCallback implements ResultCallback {
    public final BannerAdHolder bannerSlot;
    public final MaticooBannerAdapter bannerAdapter;
    public final String placementId;
    public final MediatedBannerAdapterListener adapterListener;

    public BannerLoadCallback(MaticooBannerAdapter maticooBannerAdapter, BannerAdHolder bannerAdHolder, String placementId, MediatedBannerAdapterListener mediatedBannerAdapterListener) {
        this.bannerAdapter = maticooBannerAdapter;
        this.bannerSlot = bannerAdHolder;
        this.placementId = placementId;
        this.adapterListener = mediatedBannerAdapterListener;
    }

    @Override
    public final void onSuccess() {
        this.bannerAdapter.load(this.bannerSlot, this.placementId, this.adapterListener);
    }

    @Override
    public final void onError(int code, String message) {
        // The SDK code is kept as given, and createError replaces a null message with "Internal
        // error".
        this.adapterListener.onAdFailedToLoad(this.bannerAdapter.errors.createError(code, message));
    }
}
