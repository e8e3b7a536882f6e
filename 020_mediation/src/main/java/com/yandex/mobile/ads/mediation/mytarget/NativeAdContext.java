/*
 * Immutable bundle of what native ad callbacks need: the image mapper, the error factory, the
 * mediation native listener and two further collaborators. NativeChoicesOptionListener reads its
 * nativeListener to report a close.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

public final class NativeAdContext {
    public final NativeAdMapper imageMapper;
    public final MediatedErrorFactory errorFactory;
    public final MediatedNativeAdapterListener nativeListener;
    public final StubCallback clickHandler;
    public final StubListener ratingProvider;

    public NativeAdContext(NativeAdMapper imageMapper, MediatedErrorFactory errorFactory, MediatedNativeAdapterListener nativeListener, StubCallback clickHandler, StubListener ratingProvider) {
        this.imageMapper = imageMapper;
        this.errorFactory = errorFactory;
        this.nativeListener = nativeListener;
        this.clickHandler = clickHandler;
        this.ratingProvider = ratingProvider;
    }
}
