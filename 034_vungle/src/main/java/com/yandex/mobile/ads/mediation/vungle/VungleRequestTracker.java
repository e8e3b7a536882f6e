/*
 * Builds the holder that one native load reports through.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

public final class VungleRequestTracker {

    public NativeLoadingHolder createLoadListener(Context context, MediatedErrorMapper mapper,
                                                  MediatedNativeAdapterListener listener,
                                                  VungleAdEventTracker adEventTracker,
                                                  VungleLoadTimer loadTimer,
                                                  VungleLoadTracker loadTracker) {
        return new NativeLoadingHolder(context, mapper, listener, adEventTracker, loadTimer, loadTracker);
    }
}
