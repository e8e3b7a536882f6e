/*
 * Declares native ad loading by instance id, which returns a NativeAdLoadCallback and reports through
 * NativeAdEventListener. A successful load delivers a NativeAdHolderContract with its AdInfoData, while
 * failure, shown and clicked events identify the ad by a NativeAdHolder instead.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NativeAdLoaderContract {

    interface NativeAdLoadCallback {

        void onStart();

        interface NativeAdEventListener {

            void onNativeAdLoaded(@NotNull NativeAdHolderContract nativeAdHolder,
                                  @NotNull AdInfoData adInfoData);

            /**
             * errorMessage is nullable; the holder tells which load failed.
             */
            void onNativeAdLoadFailed(@NotNull NativeAdHolder nativeAdHolder,
                                      int errorCode,
                                      @Nullable String errorMessage);

            void onNativeAdShown(@NotNull NativeAdHolder nativeAdHolder,
                                 @NotNull AdInfoData ad);

            void onNativeAdClicked(@NotNull NativeAdHolder nativeAdHolder,
                                   @NotNull AdInfoData ad);
        }
    }

    @NotNull NativeAdLoadCallback loadNativeAd(@NotNull String instanceId,
                                         @NotNull NativeAdLoadCallback.NativeAdEventListener listener);
}
