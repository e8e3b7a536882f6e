/*
 * Immutable holder that groups the collaborators a native adapter needs: the context, the host
 * listener, the error mapper, the image factory, an AppnextAdFactory under the field name options,
 * and the media holder. Each field is set once in the constructor and never reassigned, so one
 * instance can be passed around in place of six arguments.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

public final class AdapterDependencies {

    public final Context context;

    public final MediatedNativeAdapterListener listener;

    public final MediatedErrorMapper errorMapper;

    public final NativeImageFactory imageFactory;

    public final AppnextAdFactory options;

    public final AppnextMediaHolder mediaHolder;

    public AdapterDependencies(
            Context context,
            MediatedNativeAdapterListener listener,
            MediatedErrorMapper errorMapper,
            NativeImageFactory imageFactory,
            AppnextAdFactory options,
            AppnextMediaHolder mediaHolder
    ) {
        this.context = context;
        this.listener = listener;
        this.errorMapper = errorMapper;
        this.imageFactory = imageFactory;
        this.options = options;
        this.mediaHolder = mediaHolder;
    }
}
