/*
 * Mutable state for one interstitial, the SDK ad and a loaded flag; the constructor ignores its
 * arguments, so these start as null and false.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.Context;

import com.my.target.ads.InterstitialAd;

public final class InterstitialAdHolder {
    public InterstitialAd interstitialAd;
    public boolean loaded;

    public InterstitialAdHolder(Context context, InterstitialStub loaderFactory, CustomParamsHelper objectParams) {
    }
}
