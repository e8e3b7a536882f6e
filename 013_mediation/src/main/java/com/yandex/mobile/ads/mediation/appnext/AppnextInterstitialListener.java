/*
 * Receives every interstitial SDK callback through one object that implements all five callback
 * interfaces, and forwards each to the mediation listener held in an InterstitialLoadCallback. On
 * load it first calls loadedCallback with TRUE, which the loader supplies as an
 * AdLoadingFlagSetter over itself, and then reports the interstitial as loaded. Clicks are
 * reported as a click followed by leaving the app, and error strings are mapped through
 * MediatedErrorMapper into a load failure.
 */
package com.yandex.mobile.ads.mediation.appnext;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

import kotlin.jvm.functions.Function1;

public final class AppnextInterstitialListener implements OnAdLoaded, OnAdOpened, OnAdClicked, OnAdClosed, OnAdError {
    public final Function1 loadedCallback;
    public final InterstitialLoadCallback sessionCallback;

    public AppnextInterstitialListener(InterstitialLoadCallback sessionCallback, AdLoadingFlagSetter loadedFlagSetter) {
        this.sessionCallback = sessionCallback;
        // Stored as a plain Function1, although the constructor only accepts an
        // AdLoadingFlagSetter.
        this.loadedCallback = loadedFlagSetter;
    }

    @Override // com.appnext.core.callbacks.OnAdLoaded
    public final void adLoaded(String placementId, AppnextAdCreativeType appnextAdCreativeType) {
        // loadedCallback runs before the mediation listener is told, so whatever it records is
        // already in place when onInterstitialLoaded runs.
        this.loadedCallback.invoke(Boolean.TRUE);
        this.sessionCallback.listener.onInterstitialLoaded();
    }

    @Override // com.appnext.core.callbacks.OnAdOpened
    public final void adOpened() {
        this.sessionCallback.listener.onInterstitialShown();
    }

    @Override // com.appnext.core.callbacks.OnAdClicked
    public final void adClicked() {
        InterstitialLoadCallback callback = this.sessionCallback;
        callback.listener.onInterstitialClicked();
        // A click is always followed by a leave-application report.
        callback.listener.onInterstitialLeftApplication();
    }

    @Override // com.appnext.core.callbacks.OnAdClosed
    public final void onAdClosed() {
        this.sessionCallback.listener.onInterstitialDismissed();
    }

    @Override // com.appnext.core.callbacks.OnAdError
    public final void adError(String error) {
        InterstitialLoadCallback callback = this.sessionCallback;
        callback.errorMapper.getClass();
        MediatedAdRequestError adRequestError = MediatedErrorMapper.mapError(error);
        // Every SDK error, whenever it arrives, is reported as a failure to load.
        callback.listener.onInterstitialFailedToLoad(adRequestError);
    }
}
