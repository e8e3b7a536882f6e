/*
 * Declares banner loading for an Activity and a size, returning a BannerLayoutHolder, plus an
 * availability check per instance id. BannerViewContract loads by instance id, exposes its layout,
 * takes a nullable layout listener and is released by destroy. BannerEventListener reports load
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

        void loadAd(@NotNull String instanceId);

        @NotNull IronSourceBannerLayout getBannerLayout();

        void setBannerLayoutListener(@Nullable IronSourceBannerListener2 listener);

        void destroy();

        interface BannerEventListener {

            void onBannerAdLoaded(@NotNull AdInfoData ad);

            void onBannerAdLoadFailed(int errorCode, @Nullable String errorMessage);

            void onAdClicked();
        }
    }

    boolean isAvailable(@NotNull String instanceId);

    @NotNull IronSourceBannerAdapter.BannerLayoutHolder loadBanner(@NotNull Activity activity,
                                                                   @NotNull ISBannerSize bannerSize);
}
