/*
 * Adapts the SDK's AdListener events for one banner view to the listener held by a
 * BannerAdContext. A load failure is mapped from its code by GoogleErrorMapper. A successful load
 * passes along the stored AdManagerAdView. Clicks and impressions are forwarded directly.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class BannerAdListener extends AdListener {

    public final BannerAdContext listener;

    public final AdManagerAdView adView;

    public BannerAdListener(BannerAdContext bannerAdContext,
                            AdManagerAdView adView) {
        this.listener = bannerAdContext;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        final int errorCode = loadAdError.getCode();

        final MediatedAdRequestError error = GoogleErrorMapper.fromErrorCode(errorCode);

        listener.listener.onAdFailedToLoad(error);
    }

    @Override
    public void onAdClicked() {
        listener.listener.onAdClicked();
    }

    @Override
    public void onAdOpened() {
        // Opening the ad is reported as leaving the application; the click itself arrives
        // separately through onAdClicked.
        listener.listener.onAdLeftApplication();
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded() {
        listener.listener.onAdLoaded(adView);
    }

    @Override
    public void onAdImpression() {
        listener.listener.onAdImpression();
    }
}
