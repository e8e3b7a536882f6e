// Stand-in for the StartApp SDK: a full-screen (interstitial or rewarded video) ad.
package com.startapp.sdk.adsbase;

import android.content.Context;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    private static boolean splashEnabled = true;
    private static boolean autoInterstitialEnabled = true;

    private AdMode mode;
    private boolean ready;
    private VideoListener videoListener;

    public StartAppAd(Context context) { super(context); }

    public static void disableSplash() { splashEnabled = false; }

    public static void disableAutoInterstitial() { autoInterstitialEnabled = false; }

    public void setVideoListener(VideoListener videoListener) { this.videoListener = videoListener; }

    public boolean isReady() { return ready; }

    public void loadAd(AdMode mode, AdPreferences adPreferences, AdEventListener listener) {
        this.mode = mode;
        errorMessage = null;
        boolean loaded = checkInitialized();
        post(() -> {
            ready = loaded;
            if (loaded) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }

    public boolean showAd(String adTag, AdDisplayListener listener) {
        if (!ready) {
            errorMessage = "Ad is not ready";
            post(() -> listener.adNotDisplayed(this));
            return false;
        }
        ready = false;
        // Display, rewarded-video completion and adHidden all come in one post, without waiting,
        // as the real SDK does, for the user to close the ad; adClicked never fires.
        post(() -> {
            listener.adDisplayed(this);
            if (mode == AdMode.REWARDED_VIDEO && videoListener != null) videoListener.onVideoCompleted();
            listener.adHidden(this);
        });
        return true;
    }
}
