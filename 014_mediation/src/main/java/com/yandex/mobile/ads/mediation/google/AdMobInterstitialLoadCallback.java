/*
 * Receives the AdMob interstitial load result and relays it to the mediation listener held in
 * loadRequest. InterstitialAdapter sets loadRequest before it starts the load; while the field is
 * null, both callbacks run only the superclass handler and report nothing.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AdMob interstitial callback that forwards load outcomes to the mediation listener.
 */
public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {

    /** Active mediation request consumed by the adapter callback. */
    @Nullable
    public InterstitialLoadRequest loadRequest;

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        InterstitialLoadRequest pending = this.loadRequest;
        if (pending != null) {
            GoogleInterstitialListenerHolder listener = pending.listener;
            // The AdMob error code is translated through GoogleErrorMapper before it reaches the
            // mediation side.
            listener.listener.onInterstitialFailedToLoad(GoogleErrorMapper.fromErrorCode(loadAdError.getCode()));
        }
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        InterstitialLoadRequest pending = this.loadRequest;
        if (pending != null) {
            // onLoaded runs before onInterstitialLoaded, so whatever it stores is in place before
            // the listener hears that the load succeeded.
            pending.onLoaded.invoke(interstitialAd);
            pending.listener.listener.onInterstitialLoaded();
        }
    }
}
