package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the loaded ad in its InterstitialAdapter, with the full-screen callback set, before the listener hears
 * of the load.
 */
public final class FullScreenAdBinder implements Function1<InterstitialAd, Unit> {
    public final FullScreenAdCallback callback;
    public final InterstitialAdapter owner;

    public FullScreenAdBinder(FullScreenAdCallback callback, InterstitialAdapter owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public Unit invoke(InterstitialAd ad) {
        ad.setFullScreenContentCallback(callback);
        owner.interstitialAd = ad;
        return Unit.INSTANCE;
    }
}
