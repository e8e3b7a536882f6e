package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the loaded ad in its AdManagerInterstitialLoader, with the full-screen callback set, before the listener hears
 * of the load.
 */
public final class InterstitialLoadedHandler implements Function1<AdManagerInterstitialAd, Unit> {
    public final InterstitialContentCallback callback;
    public final AdManagerInterstitialLoader owner;

    public InterstitialLoadedHandler(InterstitialContentCallback callback, AdManagerInterstitialLoader owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public Unit invoke(AdManagerInterstitialAd ad) {
        ad.setFullScreenContentCallback(callback);
        owner.ad = ad;
        return Unit.INSTANCE;
    }
}
