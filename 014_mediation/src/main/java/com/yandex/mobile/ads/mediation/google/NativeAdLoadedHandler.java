package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the loaded native ad to the adapter, which reports it as its ad object.
 */
public final class NativeAdLoadedHandler implements Function1<NativeAd, Unit> {
    public final GoogleNativeAdapter adapter;

    public NativeAdLoadedHandler(GoogleNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(NativeAd nativeAd) {
        adapter.ad = nativeAd;
        return Unit.INSTANCE;
    }
}
