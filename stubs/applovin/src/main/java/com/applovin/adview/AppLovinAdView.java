// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/** A banner view: renderAd shows the ad (display reported at once); a tap reports a click and leaving the app. */
public class AppLovinAdView extends FrameLayout {
    private AppLovinAdClickListener adClickListener;
    private AppLovinAdDisplayListener adDisplayListener;
    private AppLovinAdLoadListener adLoadListener;
    private AppLovinAdViewEventListener adViewEventListener;
    private AppLovinAd ad;

    /**
     * In this stub the sdk and size arguments go unused, and renderAd only paints the view light
     * gray before reporting display, while the AppLovin SDK renders the ad's creative.
     */
    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        setOnClickListener(v -> {
            if (ad == null) return;
            if (adClickListener != null) adClickListener.adClicked(ad);
            if (adViewEventListener != null) adViewEventListener.adLeftApplication(ad, this);
        });
    }

    public void renderAd(AppLovinAd ad) {
        this.ad = ad;
        setBackgroundColor(Color.LTGRAY);
        if (adDisplayListener != null) adDisplayListener.adDisplayed(ad);
    }

    public String getZoneId() { return ad != null ? ad.getZoneId() : null; }

    public void destroy() { ad = null; }

    public AppLovinAdClickListener getAdClickListener() { return adClickListener; }

    public void setAdClickListener(AppLovinAdClickListener listener) { adClickListener = listener; }

    public AppLovinAdDisplayListener getAdDisplayListener() { return adDisplayListener; }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) { adDisplayListener = listener; }

    public AppLovinAdLoadListener getAdLoadListener() { return adLoadListener; }

    public void setAdLoadListener(AppLovinAdLoadListener listener) { adLoadListener = listener; }

    public AppLovinAdViewEventListener getAdViewEventListener() { return adViewEventListener; }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) { adViewEventListener = listener; }
}
