/*
 * Wraps a MediatedNativeAdViewProvider and passes every view lookup straight through to it, adding
 * no state or logic of its own. Native ad binders take this wrapper instead of the provider. Only
 * the root ad view is declared non-null; each asset view may be absent, and callers must check for
 * null before binding into it.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeViewProvider {
    /**
     * Kept package-visible and never reassigned, so every getter reads the same provider given at
     * construction.
     */
    final MediatedNativeAdViewProvider provider;

    /**
     * Package-private, so only code in this package can wrap a provider.
     */
    NativeViewProvider(@NotNull MediatedNativeAdViewProvider provider) {
        this.provider = provider;
    }

    @NotNull
    public static NativeViewProvider from(@NotNull MediatedNativeAdViewProvider provider) {
        return new NativeViewProvider(provider);
    }

    @NotNull
    public final View getNativeAdView() {
        return this.provider.getNativeAdView();
    }

    /**
     * Null when the layout has no media slot; the result is whatever the wrapped provider returns.
     */
    @Nullable
    public final FrameLayout getMediaView() {
        return this.provider.getMediaView();
    }

    @Nullable
    public final TextView getTitleView() {
        return this.provider.getTitleView();
    }

    @Nullable
    public final TextView getBodyView() {
        return this.provider.getBodyView();
    }

    @Nullable
    public final TextView getCallToActionView() {
        return this.provider.getCallToActionView();
    }

    @Nullable
    public final ImageView getIconView() {
        return this.provider.getIconView();
    }

    @Nullable
    public final TextView getWarningView() {
        return this.provider.getWarningView();
    }

    @Nullable
    public final ImageView getFeedbackView() {
        return this.provider.getFeedbackView();
    }

    /**
     * The container that the SDK's media view is put in.
     */
    @Nullable
    public final FrameLayout getMediaContainer() {
        return this.provider.getMediaView();
    }

    @Nullable
    public final TextView getSponsoredView() {
        return this.provider.getSponsoredView();
    }

    /**
     * The feedback view: a click on it opens the SDK's ad options.
     */
    @Nullable
    public final ImageView getClickableView() {
        return this.provider.getFeedbackView();
    }

    @Nullable
    public final ImageView getAdChoicesView() {
        return this.provider.getFeedbackView();
    }
}
