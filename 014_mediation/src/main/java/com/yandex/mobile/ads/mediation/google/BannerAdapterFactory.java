/*
 * Builds the banner adapter for the network this factory was created with, giving each call new
 * request-builder and flag helpers. Ordinal 0 yields BannerAdapter and ordinal 1 yields
 * AdManagerBannerLoader, each built for the given context and size.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class BannerAdapterFactory {
    public final AdNetwork adNetwork;

    public BannerAdapterFactory(@NotNull AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    @NotNull
    public final GoogleBannerAdView createBannerAdapter(@NotNull Context context, @NotNull AdSize adSize) {
        // Branching is by enum ordinal, so reordering the AdNetwork constants would swap which
        // adapter each factory builds.
        int i = this.adNetwork.ordinal();
        if (i == 0) {
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            AdMobBannerViewFactory bannerViewFactory = new AdMobBannerViewFactory();
            AdUnitFlags adUnitFlags = new AdUnitFlags();
            return new BannerAdapter(context, adSize, bannerViewFactory, adRequestBuilder, adUnitFlags);
        }
        if (i == 1) {
            return new AdManagerBannerLoader(context, adSize, new AdRequestBuilder(),
                    new BannerAdSettings(),
                    new AdUnitFlags());
        }
        // Any further constant reaches this throw, so adding a network needs a branch here.
        throw new NoWhenBranchMatchedException();
    }
}
