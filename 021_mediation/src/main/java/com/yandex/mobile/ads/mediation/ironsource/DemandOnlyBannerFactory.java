/*
 * Declares how demand-only banners are created for an Activity and a banner size, returning a
 * layout wrapper, and destroyed by instance id. DemandOnlyBanner exposes its layout, loads by
 * instance id and forwards events to a settable listener. BannerEventListener reports load, show,
 * click and leave-application events per instance id.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DemandOnlyBannerFactory {

    @NotNull IronSourceBannerFactory.DemandOnlyBannerLayoutWrapper createBanner(@NotNull Activity activity,
                                                                              @NotNull ISBannerSize bannerSize);

    void destroyBanner(@NotNull String instanceId);

    interface DemandOnlyBanner {

        void setListener(@Nullable final IronSourceBannerBridge listener);

        @NotNull ISDemandOnlyBannerLayout getLayout();

        void loadBanner(@NotNull String instanceId);

        interface BannerEventListener {

            void onBannerAdLoaded(@NotNull String instanceId);

            /**
             * Only errorMessage is nullable; the instance id tells which banner failed.
             */
            void onBannerAdLoadFailed(@NotNull String instanceId, int errorCode, @Nullable String errorMessage);

            void onBannerAdShown(@NotNull String instanceId);

            void onBannerAdClicked(@NotNull String instanceId);

            void onBannerAdLeftApplication(@NotNull String instanceId);
        }
    }
}
