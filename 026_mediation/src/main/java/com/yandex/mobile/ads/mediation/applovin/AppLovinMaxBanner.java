/*
 * Contract for a MAX banner holding a possibly null MaxAdView; MaxBannerListener reports load
 * failures as text rather than codes and hands over a container FrameLayout on a successful load.
 */
package com.yandex.mobile.ads.mediation.applovin;

import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppLovinMaxBanner {

    @Nullable
    public MaxAdView getAdView();

    public void destroy();

    public interface MaxBannerListener {

        public void onAdClicked();

        public void onBannerAdLoadFailed(@NotNull String errorMessage);

        public void onBannerAdLoaded(@NotNull FrameLayout adContainerView);

        public  void onAdImpression();
    }
}
