/*
 * Memoizes the first View built by a delegate factory and returns that same View on every later
 * call.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CachedNativeAdView implements NativeAdViewFactory {

    @NotNull
    public final NativeAdViewFactory delegate;

    @Nullable
    public View cachedView;

    @Override
    @NotNull
    public View createView(@NotNull Context context) {
        // After the first call the context argument is ignored, so a later call with another
        // Context still gets the view built with the first one.
        return this.cachedView != null ?
                this.cachedView :
                (this.cachedView = this.delegate.createView(context));
    }

    public CachedNativeAdView(@NotNull NativeAdViewFactory delegate) {
        this.delegate = delegate;
    }
}
