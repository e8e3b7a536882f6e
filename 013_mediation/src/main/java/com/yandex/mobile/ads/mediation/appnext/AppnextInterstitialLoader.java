/*
 * Creates an Interstitial for a placement, registers one AppnextInterstitialListener for all five
 * SDK callbacks, and starts loading with autoplay on and the given mute setting. The listener gets
 * an AdLoadingFlagSetter over this loader, the route by which a finished load can reach the loaded
 * field. Each call replaces the interstitial field.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;

public final class AppnextInterstitialLoader {
    public final Context context;
    public Interstitial interstitial;
    public final InterstitialConfig loadTracker;
    /**
     * Starts false and is not set anywhere in this class.
     */
    public boolean loaded;

    public AppnextInterstitialLoader(Context context, InterstitialConfig interstitialTracker) {
        this.context = context;
        this.loadTracker = interstitialTracker;
    }

    public final void loadInterstitial(String placementId, Boolean consent, boolean muted, InterstitialLoadCallback callback) {
        this.loadTracker.getClass();
        Interstitial interstitial = new Interstitial(context, placementId);
        this.interstitial = interstitial;
        AppnextInterstitialListener listener = new AppnextInterstitialListener(callback, new AdLoadingFlagSetter(this));
        // Consent is sent as text, so a null Boolean becomes "null".
        interstitial.setParams("consent", String.valueOf(consent));
        interstitial.setOnAdClickedCallback(listener);
        interstitial.setOnAdClosedCallback(listener);
        interstitial.setOnAdErrorCallback(listener);
        interstitial.setOnAdLoadedCallback(listener);
        interstitial.setOnAdOpenedCallback(listener);
        interstitial.setAutoPlay(true);
        interstitial.setMute(muted);
        interstitial.loadAd();
    }
}
