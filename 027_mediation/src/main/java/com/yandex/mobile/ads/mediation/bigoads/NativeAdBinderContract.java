/*
 * Defines how a loaded native ad is bound to and unbound from the views supplied by a
 * NativeViewProvider, and how its data and media views and nullable text assets are exposed. An ad
 * is bound through bind, later released with unbind using the same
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

    void bind(@NotNull NativeViewProvider nativeViewProvider);

    void destroy();

    @NotNull
    CachedInstallableView getMediaViewHolder();

    @NotNull
    CachedInstallableView getAdOptionsViewHolder();

    /**
     * Takes a NativeViewProvider just like bind, so the binding can be released from
     * the views it was set up on.
     */
    void unbind(@NotNull NativeViewProvider nativeViewProvider);
}
