/*
 * Declares banner creation for an Activity and a size, returning a BannerLayoutHolder, plus a
 * capping check per placement. BannerViewContract loads by placement name, exposes its view,
 * takes a nullable event listener and is released by destroy. BannerEventListener reports load
 * success with AdInfoData, failure with a code and a nullable message, and clicks.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BannerContract {

    interface BannerViewContract {

        void loadBanner(@NotNull String placementName);

        @NotNull IronSourceBannerLayout getView();

        void setBannerListener(@Nullable BannerEventListener listener);

        void destroy();

        interface BannerEventListener {

            void onAdLoaded(@NotNull AdInfoData ad);

            void onAdLoadFailed(int errorCode, @Nullable String errorMessage);

            void onAdClicked();
        }
    }

    boolean isBannerPlacementCapped(@NotNull String placementName);

    @NotNull IronSourceBannerAdapter.BannerLayoutHolder createBanner(@NotNull Activity activity,
                                                                   @NotNull ISBannerSize bannerSize);
}
