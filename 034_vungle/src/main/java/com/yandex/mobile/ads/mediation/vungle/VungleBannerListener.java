/*
 * Adapts the Vungle SDK's banner callbacks to the mediation listener held in a
 * BannerLoadingHolder. A load is reported as successful only when the ad says it can play and the
 * BannerAd returns a view. That view is then centered and handed on from the main thread through a
 * Handler. Load errors and play errors are both converted by the holder's mapper and reported as
 * load failures. Clicks, impressions and leaving the app are forwarded directly, while start and
 * end events are ignored.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BannerView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleError;

public final class VungleBannerListener implements BannerAdListener {

    public final BannerAd bannerAd;

    public final BannerLoadingHolder loadingHolder;

    public final Handler handler;

    public VungleBannerListener(BannerAd bannerAd, BannerLoadingHolder loadingHolder) {
        this.bannerAd = bannerAd;
        this.loadingHolder = loadingHolder;
        // Bound to the main looper, so onBannerViewReady runs on the UI thread whatever thread the
        // SDK calls back on.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void onAdEnd(BaseAd baseAd) {
    }

    public void onAdStart(BaseAd baseAd) {
    }

    public void onAdClicked(BaseAd baseAd) {
        this.loadingHolder.listener.onAdClicked();
    }

    public void onAdLoaded(BaseAd baseAd) {
        BannerView bannerView;
        // A non-playable ad and a missing view both fall through to the mapper's generic
        // failed-to-load error.
        if (baseAd.canPlayAd() && (bannerView = this.bannerAd.getBannerView()) != null) {
            this.handler.post(() -> onBannerViewReady(bannerView, this));
            return;
        }
        this.loadingHolder.listener.onAdFailedToLoad(this.loadingHolder.mapper.failedToLoadError());
    }

    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        MediatedAdRequestError error = this.loadingHolder.mapper.fromCode(vungleError.getCode(), vungleError.getLocalizedMessage());
        this.loadingHolder.listener.onAdFailedToLoad(error);
    }

    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        MediatedAdRequestError error = this.loadingHolder.mapper.fromCode(vungleError.getCode(), vungleError.getLocalizedMessage());
        this.loadingHolder.listener.onAdFailedToLoad(error);
    }

    public void onAdImpression(BaseAd baseAd) {
        this.loadingHolder.listener.onAdImpression();
    }

    public void onAdLeftApplication(BaseAd baseAd) {
        this.loadingHolder.listener.onAdLeftApplication();
    }

    public static final void onBannerViewReady(BannerView bannerView, VungleBannerListener vungleBannerListener) {
        // The cast relies on BannerView being a RelativeLayout, so gravity can center the creative
        // within the view.
        RelativeLayout relativeLayout = (RelativeLayout) bannerView;
        relativeLayout.setGravity(Gravity.CENTER);
        vungleBannerListener.loadingHolder.listener.onAdLoaded(relativeLayout);
    }
}
