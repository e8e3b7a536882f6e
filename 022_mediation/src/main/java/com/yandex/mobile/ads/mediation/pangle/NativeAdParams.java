/*
 * Groups the context, text truncator, error mapper, native listener and an executor object used
 * when building a native ad. All five references are final and are assigned once in the
 * constructor.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

public final class NativeAdParams {
    public final Context context;
    public final TextTruncator textTruncator;
    public final PangleErrorMapper errorMapper;
    public final MediatedNativeAdapterListener nativeListener;
    public final RequestExecutor extras;

    public NativeAdParams(Context context, TextTruncator textTruncator, PangleErrorMapper errorMapper,
            MediatedNativeAdapterListener nativeListener, RequestExecutor extras) {
        this.context = context;
        this.textTruncator = textTruncator;
        this.errorMapper = errorMapper;
        this.nativeListener = nativeListener;
        this.extras = extras;
    }
}
