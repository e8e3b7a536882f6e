/*
 * Bundles what a native load needs to report its outcome: the context, mediation listener, error
 * factory and size regex holder. It is passed to MintegralNativeAdListener as a NativeLoadTarget.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

public final class NativeLoadContext implements NativeLoadTarget {

    public final Context context;
    public final MediatedNativeAdapterListener listener;
    public final MintegralErrorFactory errorFactory;
    public final SizeRegexHolder sizeRegexHolder;

    public NativeLoadContext(Context context,
                            MediatedNativeAdapterListener listener,
                            MintegralErrorFactory errorFactory,
                            SizeRegexHolder sizeRegexHolder) {
        this.context = context;
        this.listener = listener;
        this.errorFactory = errorFactory;
        this.sizeRegexHolder = sizeRegexHolder;
    }
}
