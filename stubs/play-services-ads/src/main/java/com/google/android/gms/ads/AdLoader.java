// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members the adapters call, no network.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;
    private final NativeAdOptions nativeAdOptions;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdLoadedListener = builder.nativeAdLoadedListener;
        adListener = builder.adListener;
        nativeAdOptions = builder.nativeAdOptions;
    }

    /** A missing ad unit id fails with code 1 (invalid request); any other id loads one native ad built for that id. */
    public void loadAd(AdRequest adRequest) {
        // The request argument is ignored: a set ad unit id gets the fixed native ad that
        // NativeAd.forAdUnit builds, on a later main-looper turn, when a native listener is set.
        FullScreenAd.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: missing ad unit ID.", FullScreenAd.DOMAIN));
            } else if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(NativeAd.forAdUnit(adUnitId, nativeAdOptions, adListener));
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { nativeAdLoadedListener = listener; return this; }

        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }

        public Builder withNativeAdOptions(NativeAdOptions options) { nativeAdOptions = options; return this; }

        public AdLoader build() { return new AdLoader(this); }
    }
}
