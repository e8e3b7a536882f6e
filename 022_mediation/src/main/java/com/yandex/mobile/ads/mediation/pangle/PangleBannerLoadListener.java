/*
 * Serves as both the load listener and the interaction listener for one Pangle banner request,
 * forwarding to the mediation banner listener wrapped in BannerListenerHolder. For a loaded ad it
 * registers itself for interaction events, stores the ad in the shared holder and posts delivery
 * of the view to the main thread. SDK errors and a null ad become load failures. A show counts as
 * an impression, a click as a click followed by leaving the application, and a dismissal does
 * nothing.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class PangleBannerLoadListener
        implements PAGBannerAdLoadListener, PAGBannerAdInteractionListener {
    public final PangleBannerAdHolder bannerHolder;
    public final BannerListenerHolder listener;
    public final Handler handler;

    public PangleBannerLoadListener(
            final PangleBannerAdHolder bannerHolder,
            final BannerListenerHolder listener) {
        this.bannerHolder = bannerHolder;
        this.listener = listener;
        // The handler is bound to the main looper, so the loaded view is delivered on the main
        // thread whatever thread the SDK calls back on.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onAdLoaded(PAGBannerAd ad) {
        this.handleLoadedAd(ad);
    }

    @Override
    public void onError(final int code, final String message) {
        BannerListenerHolder errorListener = this.listener;

        // The SDK code and message go through the shared error mapper, the same as for
        // interstitial and app-open errors.
        MediatedAdRequestError mediationError =
                PangleErrorMapper.mapError(code, message);

        errorListener.listener.onAdFailedToLoad(mediationError);
    }

    @Override
    public void onAdShowed() {
        this.listener.listener.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        BannerListenerHolder listener = this.listener;

        listener.listener.onAdClicked();
        listener.listener.onAdLeftApplication();
    }

    @Override
    public void onAdDismissed() {
    }

    /**
     * The holder is filled synchronously, before the posted delivery, so getAdObject can return
     * the ad while onAdLoaded is still queued.
     */
    public void handleLoadedAd(PAGBannerAd ad) {
        if (ad != null) {
            ad.setAdInteractionListener(this);

            this.bannerHolder.bannerAd = ad;

            // getBannerView and the loaded event both run inside the posted task on the main
            // thread.
            this.handler.post(() -> PangleBannerLoadListener.showBannerView(ad, this));
        } else {
            BannerListenerHolder listener = this.listener;
            MediatedAdRequestError mediationError =
                    new MediatedAdRequestError(2, "Failed to load ad");
            
            listener.listener.onAdFailedToLoad(mediationError);
        }
    }

    /**
     * Takes the view from the ad and reports it as loaded; it is called only from the task posted
     * by handleLoadedAd.
     */
    public static void showBannerView(
            PAGBannerAd ad,
            PangleBannerLoadListener loadListener
    ) {
        View bannerView = ad.getBannerView();

        loadListener.listener.listener.onAdLoaded(bannerView);
    }
}
