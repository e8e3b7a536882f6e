/*
 * Forwards banner SDK events for one BannerView to the mediation listener held in a
 * BannerLoadCallback. A click is reported as a click and then as leaving the app, and an SDK error
 * is turned into a MediatedAdRequestError through MediatedErrorMapper before being reported as a
 * load failure.
 */
package com.yandex.mobile.ads.mediation.appnext;

import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class AppnextBannerListener extends BannerListener {
    public final BannerView bannerView;
    public final BannerLoadCallback listener;

    public AppnextBannerListener(BannerLoadCallback bannerSessionCallback, BannerView bannerView) {
        this.listener = bannerSessionCallback;
        this.bannerView = bannerView;
    }

    @Override // com.appnext.banners.BannerListener
    public final void onAdLoaded(String bannerId, AppnextAdCreativeType bannerCreativeType) {
        // Reports the BannerView given at construction, the same one AppnextBannerLoader built,
        // rather than anything from the SDK arguments.
        this.listener.listener.onAdLoaded(bannerView);
    }

    @Override
    public final void onAdClicked() {
        this.listener.listener.onAdClicked();
        // Every click is also reported as leaving the application, right after the click itself.
        this.listener.listener.onAdLeftApplication();
    }

    @Override
    public final void adImpression() {
        this.listener.listener.onAdImpression();
    }

    @Override
    public final void onError(AppnextError appnextError) {
        BannerLoadCallback callback = this.listener;
        // A null error gives a null message, which is passed to mapError as it is.
        String errorMessage = appnextError != null ? appnextError.getErrorMessage() : null;
        callback.errorMapper.getClass();
        MediatedAdRequestError adRequestError = MediatedErrorMapper.mapError(errorMessage);
        callback.listener.onAdFailedToLoad(adRequestError);
    }
}
