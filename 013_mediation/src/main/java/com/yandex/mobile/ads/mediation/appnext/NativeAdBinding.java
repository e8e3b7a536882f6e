/*
 * Pairs a native ad's asset factories with its view binder; AppnextNativeAd reads both when
 * binding and unbinding views.
 */
package com.yandex.mobile.ads.mediation.appnext;

public final class NativeAdBinding {

    public final AppnextNativeAdAssetsFactory nativeAd;

    public final NativeViewBinder viewBinder;

    public NativeAdBinding(AppnextNativeAdAssetsFactory nativeAd,
                           NativeViewBinder viewBinder) {
        this.nativeAd = nativeAd;
        this.viewBinder = viewBinder;
    }
}
