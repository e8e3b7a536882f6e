/*
 * Pairs an image URL with its context and NativeAd; AppnextNativeAdListener builds one for each
 * non-null icon or wide image URL and hands it to NativeImageFactory.createImage.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;

import com.appnext.nativeads.NativeAd;

public final class AppnextImageAsset {
    public final Context context;
    public final NativeAd nativeAd;
    public final String url;

    public AppnextImageAsset(String url, Context context, NativeAd nativeAd) {
        this.url = url;
        this.context = context;
        this.nativeAd = nativeAd;
    }
}
