// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/** showAndRender plays the ad through on the main looper: displayed, playback began and ended (fully watched), hidden. */
public final class AppLovinInterstitialAdDialog {
    private AppLovinAdClickListener adClickListener;
    private AppLovinAdDisplayListener adDisplayListener;
    private AppLovinAdLoadListener adLoadListener;
    private AppLovinAdVideoPlaybackListener adVideoPlaybackListener;

    AppLovinInterstitialAdDialog() {}

    /**
     * Unlike AppLovin, which plays the creative and reports the share actually viewed, this stub
     * reports 100 percent fully watched at once and never calls the click or load listener.
     */
    public void showAndRender(AppLovinAd ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adDisplayListener != null) adDisplayListener.adDisplayed(ad);
            if (adVideoPlaybackListener != null) {
                adVideoPlaybackListener.videoPlaybackBegan(ad);
                adVideoPlaybackListener.videoPlaybackEnded(ad, 100, true);
            }
            if (adDisplayListener != null) adDisplayListener.adHidden(ad);
        });
    }

    public AppLovinAdClickListener getAdClickListener() { return adClickListener; }

    public void setAdClickListener(AppLovinAdClickListener listener) { adClickListener = listener; }

    public AppLovinAdDisplayListener getAdDisplayListener() { return adDisplayListener; }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) { adDisplayListener = listener; }

    public AppLovinAdLoadListener getAdLoadListener() { return adLoadListener; }

    public void setAdLoadListener(AppLovinAdLoadListener listener) { adLoadListener = listener; }

    public AppLovinAdVideoPlaybackListener getAdVideoPlaybackListener() { return adVideoPlaybackListener; }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) { adVideoPlaybackListener = listener; }
}
