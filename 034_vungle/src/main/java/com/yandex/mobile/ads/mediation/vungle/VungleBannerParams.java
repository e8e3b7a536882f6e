/*
 * Bundles the context, the requested Vungle ad size and a factory that builds a BannerAd from a
 * context, a string and that size; the constructor leaves bannerAd null for later assignment.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;

import com.vungle.ads.BannerAd;
import com.vungle.ads.VungleAdSize;

import kotlin.jvm.functions.Function3;

public final class VungleBannerParams {

    public final Context context;

    public final VungleAdSize adSize;

    public final Function3<Context, String, VungleAdSize, BannerAd> adFactory;

    public BannerAd bannerAd;

    public VungleBannerParams(Context context, VungleAdSize vungleAdSize, Function3<Context, String, VungleAdSize, BannerAd> adFactory) {
        this.context = context;
        this.adSize = vungleAdSize;
        this.adFactory = adFactory;
    }
}
