/*
 * Translates Vungle interstitial callbacks into calls on the mediation listener held by an
 * InterstitialLoadingHolder. A load counts as successful only when the ad reports that it can
 * play. Otherwise, and on any SDK load or play error, a failed-to-load callback is sent with an
 * error built by the holder's mapper. Start and end map to shown and dismissed, and clicks,
 * leaving the app and impressions are forwarded one to one.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;

public final class VungleInterstitialListener implements InterstitialAdListener {

    public final InterstitialLoadingHolder loadingHolder;

    public VungleInterstitialListener(InterstitialLoadingHolder loadingHolder) {
        this.loadingHolder = loadingHolder;
    }

    public void onAdLoaded(BaseAd baseAd) {
        // A loaded ad that cannot play is still treated as a failure, reported with the mapper's
        // generic failed-to-load error.
        if (baseAd.canPlayAd()) {
            this.loadingHolder.listener.onInterstitialLoaded();
            return;
        }
        this.loadingHolder.listener.onInterstitialFailedToLoad(this.loadingHolder.mapper.failedToLoadError());
    }

    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        MediatedAdRequestError error = this.loadingHolder.mapper.fromCode(vungleError.getCode(), vungleError.getLocalizedMessage());
        this.loadingHolder.listener.onInterstitialFailedToLoad(error);
    }

    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        MediatedAdRequestError error = this.loadingHolder.mapper.fromCode(vungleError.getCode(), vungleError.getLocalizedMessage());
        this.loadingHolder.listener.onInterstitialFailedToLoad(error);
    }

    public void onAdStart(BaseAd baseAd) {
        this.loadingHolder.listener.onInterstitialShown();
    }

    public void onAdEnd(BaseAd baseAd) {
        this.loadingHolder.listener.onInterstitialDismissed();
    }

    public void onAdClicked(BaseAd baseAd) {
        this.loadingHolder.listener.onInterstitialClicked();
    }

    public void onAdLeftApplication(BaseAd baseAd) {
        this.loadingHolder.listener.onInterstitialLeftApplication();
    }

    public void onAdImpression(BaseAd baseAd) {
        this.loadingHolder.listener.onAdImpression();
    }
}
