/*
 * Wraps a mediation view provider in one final field; NativeAdWrapper passes this holder to
 * NativeAdBinder.bindNativeAd.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;

public final class NativeViewProviderHolder {

    public final MediatedNativeAdViewProvider viewProvider;

    public NativeViewProviderHolder(MediatedNativeAdViewProvider provider) {
        this.viewProvider = provider;
    }
}
