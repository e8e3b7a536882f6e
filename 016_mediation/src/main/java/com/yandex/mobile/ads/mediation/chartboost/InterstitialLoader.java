/*
 * Loads and shows one Chartboost interstitial. loadAd rejects unsupported devices, starts the SDK
 * with the app credentials and consent flags, then builds an Interstitial tagged with mediation
 * details. An interstitial that is already cached is reported as loaded at once; otherwise the SDK
 * is asked to cache it, and the result arrives through InterstitialListener. showAd then shows
 * only a cached interstitial.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Interstitial;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class InterstitialLoader {

    public final Context context;
    public final SdkInitializer initializer;
    public final InterstitialAdLoader interstitialFactory;
    public final NetworkConfig mediationInfo;
    public final CacheChecker mainThreadRunner;
    public final SdkVersionChecker versionChecker;
    
    /**
     * Replaced on every loadAd that passes the version check, and null until then, which makes
     * showAd do nothing.
     */
    public Interstitial interstitial;

    public InterstitialLoader(Context context, SdkInitializer initializer, InterstitialAdLoader interstitialFactory, NetworkConfig mediationInfo, CacheChecker mainThreadRunner, SdkVersionChecker versionChecker) {
        this.context = context;
        this.initializer = initializer;
        this.interstitialFactory = interstitialFactory;
        this.mediationInfo = mediationInfo;
        this.mainThreadRunner = mainThreadRunner;
        this.versionChecker = versionChecker;
    }
    
    public final void loadAd(String appId, String appSignature, String placementName, Boolean userConsent, Boolean ageRestricted, String sdkVersion, InterstitialListenerWrapper listener) {
        // The support check runs before anything else, so on unsupported systems the SDK is never
        // started, no Interstitial is created, and code 1 goes to the inner listener.
        if (!SdkVersionChecker.isSdkVersionSupported()) {
            MediatedAdRequestError error = MediatedErrorMapper.createError(1,
                    "Chartboost SDK is not supported on Android < 8.0 due to usage of java.time.Duration");
            listener.listener.onInterstitialFailedToLoad(error);
                    
            return;
        }
        
        this.initializer.applyConsentAndStart(context, appId, appSignature, userConsent, ageRestricted);
        InterstitialListener adListener = new InterstitialListener(listener);
        // Combines the network name and network SDK version from NetworkConfig with the sdkVersion
        // the caller passes in.
        Mediation mediation = new Mediation(this.mediationInfo.networkName, sdkVersion, this.mediationInfo.networkSdkVersion);
        Interstitial adObject = new Interstitial(placementName, adListener, mediation);
        this.interstitial = adObject;
        
        InterstitialLoadedRef callback = new InterstitialLoadedRef(listener);

        // An ad that is already cached is reported as loaded right away
        if (adObject.isCached()) {
            callback.invoke();
        }
        else {
            adObject.cache();
        }
    }
    
    public final void showAd() {
        String isReady = "is ad ready - " + (this.interstitial != null ? this.interstitial.isCached() : null);

        // Showing is skipped when nothing is cached, and no error reaches the listener.
        if (this.interstitial != null && this.interstitial.isCached()) {
            this.interstitial.show();
        }
    }
}
