/*
 * Creates the rewarded ad loader for its network, passing the context and new request-builder and
 * flag helpers.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class RewardedAdapterFactory {
    public final AdNetwork adNetwork;

    public RewardedAdapterFactory(@NotNull AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    @NotNull
    public final GoogleRewardedAd createRewardedAdapter(@NotNull Context context) {
        // Ordinal 0 gives GoogleRewardedAdLoader and ordinal 1 gives AdManagerRewardedLoader; any
        // other ordinal reaches the throw below.
        int i = this.adNetwork.ordinal();
        if (i == 0) {
            return new GoogleRewardedAdLoader(context, new AdRequestBuilder(), new AdUnitFlags());
        }
        if (i == 1) {
            return new AdManagerRewardedLoader(context, new AdRequestBuilder(), new AdUnitFlags());
        }
        throw new NoWhenBranchMatchedException();
    }
}
