/*
 * Thin wrapper over a MediatedNativeAdViewProvider that exposes its title, sponsored, body,
 * call-to-action and icon views; each is forwarded unchanged and may be null.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.widget.ImageView;
import android.widget.TextView;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;

import org.jetbrains.annotations.Nullable;

public final class NativeViewProvider {

    /**
     * Package-private, so only code in this package can wrap a provider; a null argument is stored
     * and then fails on the first getter call.
     */
    NativeViewProvider(MediatedNativeAdViewProvider mediatedNativeAdViewProvider) {
        this.provider = mediatedNativeAdViewProvider;
    }

    final MediatedNativeAdViewProvider provider;

    @Nullable
    public final TextView getTitleView() {
        return this.provider.getTitleView();
    }

    @Nullable
    public final TextView getSponsoredView() {
        return this.provider.getSponsoredView();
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
}
