/*
 * Creates an InterstitialLoader for a Context; the argument and the result are declared not null.
 */
package com.yandex.mobile.ads.mediation.applovin;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface InterstitialLoaderComponent {
    @NotNull
    InterstitialLoader createInterstitial(@NotNull Context context);
}
