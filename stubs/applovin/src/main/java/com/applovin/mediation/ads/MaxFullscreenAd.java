// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAdSize;

/** What MAX interstitial and rewarded ads share: a load answered on the main looper, then one show. */
abstract class MaxFullscreenAd {
    static final int INVALID_AD_UNIT = -5603;

    private final String adUnitId;
    MaxAdListener listener;
    MaxAd ad;

    MaxFullscreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    /**
     * Every non-empty ad unit id loads at once here; the MAX SDK can also answer with no fill or
     * network errors, which this stub never produces.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(INVALID_AD_UNIT, "Ad unit id is empty"));
            } else {
                ad = new MaxAd(adUnitId, AppLovinAdSize.BANNER);
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() { return ad != null; }

    void play(Runnable betweenDisplayAndHide) {
        MaxAd shown = ad;
        ad = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null || shown == null) return;
            listener.onAdDisplayed(shown);
            betweenDisplayAndHide.run();
            listener.onAdHidden(shown);
        });
    }

    public void destroy() {
        ad = null;
        listener = null;
    }
}
