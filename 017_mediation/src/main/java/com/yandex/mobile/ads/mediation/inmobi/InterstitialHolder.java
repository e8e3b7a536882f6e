/*
 * Holds a mutable InMobiInterstitial slot. The constructor does nothing with its context and
 * options and leaves the slot null.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import android.content.Context;

import com.inmobi.ads.InMobiInterstitial;

import org.jetbrains.annotations.NotNull;

public final class InterstitialHolder {

    public InMobiInterstitial interstitial;

    public InterstitialHolder(@NotNull final Context context, @NotNull final AdOptions options) {

    }
}
