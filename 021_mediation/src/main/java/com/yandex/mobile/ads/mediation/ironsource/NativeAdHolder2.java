/*
 * Declares a loaded native ad: its text and icon assets through NativeAdData, primary and fallback
 * view holders, binding to and unbinding from views through a NativeViewProvider, and destroy.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NativeAdHolder2 {

    interface NativeAdData {

        /**
         * Every asset may be null, so binders must check each one.
         */
        @Nullable String getTitle();

        @Nullable String getAdvertiser();

        @Nullable String getBody();

        @Nullable String getCallToAction();

        @Nullable NativeAdDataInterface.Image getIcon();
    }

    void destroy();

    void registerView(@NotNull NativeViewProvider viewProvider);

    void unregisterView(@NotNull NativeViewProvider viewProvider);

    @NotNull InstallableViewHolder getAdData();

    @NotNull InstallableViewHolder getFallbackAdData();

    @NotNull NativeAdData getPrimaryAdData();
}
