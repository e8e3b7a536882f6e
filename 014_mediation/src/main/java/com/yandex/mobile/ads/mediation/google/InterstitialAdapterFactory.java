/*
 * Creates the interstitial adapter for its network: ordinal 0 gives InterstitialAdapter and
 * ordinal 1 gives AdManagerInterstitialLoader, each with new request-builder and flag helpers.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class InterstitialAdapterFactory {
    public final AdNetwork adNetwork;

    public InterstitialAdapterFactory(@NotNull AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    @NotNull
    public final InterstitialAdContract createInterstitialAdapter(@NotNull Context context) {
        // Reordering the AdNetwork constants would change which adapter this returns.
        int i = this.adNetwork.ordinal();
        if (i == 0) {
            AdUnitFlags adUnitFlags = new AdUnitFlags();
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            return new InterstitialAdapter(context, adRequestBuilder, adUnitFlags);
        }
        if (i == 1) {
            return new AdManagerInterstitialLoader(context, new AdRequestBuilder(), new AdUnitFlags());
        }
        // An ordinal without a branch throws instead of returning null.
        throw new NoWhenBranchMatchedException();
    }
}
