/*
 * Holds Pangle native ad data in a final field and exposes it through the PangleNativeAdData
 * marker interface.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;

public final class PangleNativeAdDataWrapper implements PangleNativeAdData {
    public final PAGNativeAdData nativeAdData;

    public PangleNativeAdDataWrapper(PAGNativeAdData adData) {
        nativeAdData = adData;
    }
}
