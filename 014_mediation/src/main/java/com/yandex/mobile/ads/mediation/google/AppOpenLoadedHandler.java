package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the loaded ad in its AppOpenAdHolder, with the full-screen callback set, before the listener hears
 * of the load.
 */
public final class AppOpenLoadedHandler implements Function1<AppOpenAd, Unit> {
    public final AppOpenContentCallback callback;
    public final AppOpenAdHolder owner;

    public AppOpenLoadedHandler(AppOpenContentCallback callback, AppOpenAdHolder owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public Unit invoke(AppOpenAd ad) {
        ad.setFullScreenContentCallback(callback);
        owner.appOpenAd = ad;
        return Unit.INSTANCE;
    }
}
