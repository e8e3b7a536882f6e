package com.yandex.mobile.ads.mediation.appnext

import com.appnext.nativeads.NativeAd

/**
 * Sets the given ad to the Appnext native adapter.
 */
internal class NativeAdAssigner(
    private val adapter: AppnextNativeAdapter,
) : (NativeAd) -> Unit {

    override fun invoke(ad: NativeAd) {
        // Replaces any ad previously assigned to this adapter; the last assignment wins.
        adapter.nativeAd = ad
    }
}
