/*
 * Packages a loaded SDK NativeAd with its mapped assets and a NativeAdWrapper over the same ad.
 * The mediation layer can read the assets, bind or unbind views through the wrapper, and release
 * the ad.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import androidx.annotation.NonNull;

import com.my.target.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import com.yandex.mobile.ads.nativeads.NativeAdWrapper;

class MyTargetMediatedNativeAd implements MediatedNativeAd {

    @NonNull
    private final NativeAdWrapper viewBinder;

    @NonNull
    private final NativeAd nativeAd;

    /**
     * Mapped once when the ad loaded; every call to getMediatedNativeAdAssets returns this same
     * object.
     */
    @NonNull
    private final MediatedNativeAdAssets assets;

    MyTargetMediatedNativeAd(@NonNull final NativeAd nativeAd,
                             @NonNull final NativeAdWrapper viewBinder,
                             @NonNull final MediatedNativeAdAssets assets) {
        this.nativeAd = nativeAd;
        this.viewBinder = viewBinder;
        this.assets = assets;
    }

    @Override
    public void bindNativeAd(@NonNull final NativeAdViewBinder nativeBinder) {
        viewBinder.bindView(nativeBinder);
    }

    @Override
    public void unbindNativeAd(@NonNull final NativeAdViewBinder nativeBinder) {
        viewBinder.unbindView(nativeBinder);
    }

    @Override
    public void destroy() {
        // Unregistering the view and then detaching the listener releases the bound view and stops
        // further SDK events from reaching this adapter's listener.
        nativeAd.unregisterView();
        nativeAd.setListener(null);
    }

    @NonNull
    @Override
    public MediatedNativeAdAssets getMediatedNativeAdAssets() {
        return assets;
    }
}
