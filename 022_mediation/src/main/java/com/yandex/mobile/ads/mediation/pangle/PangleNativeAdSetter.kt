/*
 * Function object that stores a loaded Pangle native ad on the adapter, where getAdObject exposes
 * it.
 */
package com.yandex.mobile.ads.mediation.pangle

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd

internal class PangleNativeAdSetter(
    private val adapter: PangleNativeAdapter,
) : (PAGNativeAd) -> Unit {
    override fun invoke(ad: PAGNativeAd) {
        adapter.nativeAd = ad
    }
}
