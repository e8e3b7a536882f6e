/*
 * Defines a holder for a loaded BannerAd and the listener through which banner load, error, click,
 * impression and leave-app events are reported. getBannerAd is nullable, so callers must handle a
 * holder whose ad is absent.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import sg.bigo.ads.api.BannerAd;

public interface BannerAdHolder {

    public interface BannerAdListener {
        void onAdClicked();

        /**
         * Carries a numeric code, unlike onAdFailedToLoadWithMessage, which reports only an optional message.
         */
        void onAdFailedToLoadWithError(int code, @Nullable String message);

        void onAdFailedToLoadWithMessage(@Nullable String message);

        void onAdLeftApplication();

        void onAdLoaded(@Nullable View view);

        void onAdImpression();
    }

    void destroy();

    @Nullable
    BannerAd getBannerAd();
}
