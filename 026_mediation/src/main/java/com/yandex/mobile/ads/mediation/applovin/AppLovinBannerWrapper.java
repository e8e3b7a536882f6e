/*
 * Contract for a banner wrapper that exposes a possibly null AppLovinAdView and a destroy step;
 * BannerListener carries click, leave-application, int-coded failure, load and display callbacks.
 */
package com.yandex.mobile.ads.mediation.applovin;

import com.applovin.adview.AppLovinAdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppLovinBannerWrapper {
    @Nullable
    AppLovinAdView getBannerView();

    void destroy();
    
    static interface BannerListener {
        void onAdClicked();

        void onAdLeftApplication();

        void onBannerFailedToLoad(int errorCode);

        void onBannerLoaded();

        void onBannerDisplayed(@NotNull AppLovinAdView bannerView);
    }
}
