/*
 * Pairs a loaded native ad's data with the event tracker used to report its impressions.
 */
package com.yandex.mobile.ads.mediation.pangle;

import androidx.annotation.NonNull;

public final class NativeAdImpressionTracker {

    @NonNull
    public final PangleNativeAdData nativeAd;

    @NonNull
    public final PangleEventTracker tracker;

    public NativeAdImpressionTracker(@NonNull PangleNativeAdData nativeAd,
                                     @NonNull PangleEventTracker tracker) {
        this.nativeAd = nativeAd;
        this.tracker = tracker;
    }

    /**
     * The convenience constructor supplies a new PangleEventTracker of its own.
     */
    public NativeAdImpressionTracker(@NonNull PangleNativeAdData nativeAd) {
        this(nativeAd, new PangleEventTracker());
    }
}
