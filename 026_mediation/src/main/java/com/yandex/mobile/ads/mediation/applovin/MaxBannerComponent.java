/*
 * Creates an AppLovinMaxBannerAd from a Context and size; the implementation supplies the SDK
 * itself.
 */
package com.yandex.mobile.ads.mediation.applovin;

import android.content.Context;

import com.applovin.sdk.AppLovinAdSize;

import org.jetbrains.annotations.NotNull;

public interface MaxBannerComponent {
    @NotNull
    AppLovinMaxBannerAd createAd(@NotNull Context context, @NotNull AppLovinAdSize size);
}
