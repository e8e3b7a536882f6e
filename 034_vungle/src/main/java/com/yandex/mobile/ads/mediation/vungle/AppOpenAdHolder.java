/*
 * Shared mutable state for one app-open ad: the context, the listener binding that
 * AppOpenAdEventListener reads on each callback, and the Vungle InterstitialAd. The last two stay
 * null until assigned.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;

import com.vungle.ads.InterstitialAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppOpenAdHolder {

    @NotNull
    public final Context context;

    @Nullable
    public AppOpenAdBinding listenerHolder;

    @Nullable
    public InterstitialAd interstitialAd;

    public AppOpenAdHolder(@NotNull Context context) {
        this.context = context;
    }

}
