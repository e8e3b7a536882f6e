package com.yandex.mobile.ads.mediation.google;

/**
 * Loads one native ad for a request and reports it to the callback.
 */
public interface NativeAdLoader {
    void loadAd(GoogleNativeAdRequest request, GoogleNativeAdCallback callback);
}
