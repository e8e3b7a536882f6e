// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/** A MAX banner (320x50): the load is answered on the main looper; attached to a window it reports display, a tap a click. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAd ad;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setOnClickListener(v -> {
            if (ad != null && listener != null) listener.onAdClicked(ad);
        });
    }

    public String getAdUnitId() { return adUnitId; }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    /**
     * Any non-empty ad unit id loads one 320x50 ad here; a MAX banner can also fail for lack of
     * fill and refreshes itself, which this stub never does.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxFullscreenAd.INVALID_AD_UNIT, "Ad unit id is empty"));
                return;
            }
            ad = new MaxAd(adUnitId, AppLovinAdSize.BANNER);
            setBackgroundColor(Color.LTGRAY);
            listener.onAdLoaded(ad);
            if (isAttachedToWindow()) listener.onAdDisplayed(ad);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null && listener != null) listener.onAdDisplayed(ad);
    }

    public void destroy() {
        ad = null;
        listener = null;
    }
}
