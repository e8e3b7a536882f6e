package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;

import com.vungle.ads.InterstitialAd;

import kotlin.jvm.functions.Function2;

/**
 * Holds the load context and ad factory; interstitialAd is not set here and starts null.
 */
public final class VungleInterstitialLoader {

    public final Context context;

    public final Function2<Context, String, InterstitialAd> adFactory;

    public InterstitialAd interstitialAd;

    public VungleInterstitialLoader(Context context, Function2<Context, String, InterstitialAd> adFactory) {
        this.context = context;
        this.adFactory = adFactory;
    }
}
