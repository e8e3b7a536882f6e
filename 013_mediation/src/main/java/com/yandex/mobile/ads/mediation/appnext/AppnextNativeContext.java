/*
 * Accepts a context and a NativeAd but stores neither, so it has no state.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;

import com.appnext.nativeads.NativeAd;

public final class AppnextNativeContext {
    public AppnextNativeContext(Context context, NativeAd nativeAd) {
    }
}
