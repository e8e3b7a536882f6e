/*
 * Defines how a loaded native ad is bound to and unbound from the views supplied by a
 * NativeViewProvider, and how its data and media views and nullable text assets are exposed. An ad
 * is bound through bindNativeAdView, later released with unbindNativeAdView using the same
 * provider, and finally destroyed.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NativeAdBinderContract {

    public interface NativeAdAssets {
        @Nullable
        String getDescription();

        @Nullable
        String getTitle();

        @Nullable
        String getCallToAction();

        @Nullable
        String getWarning();

        @Nullable
        String getAdvertiser();
    }

    void bindNativeAdView(@NotNull NativeViewProvider nativeViewProvider);

    void destroy();

    @NotNull
    CachedInstallableView getNativeAdData();

    @NotNull
    CachedInstallableView getNativeAdMedia();

    /**
     * Takes a NativeViewProvider just like bindNativeAdView, so the binding can be released from
     * the views it was set up on.
     */
    void unbindNativeAdView(@NotNull NativeViewProvider nativeViewProvider);
}
