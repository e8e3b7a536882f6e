/*
 * Invoked callback that stores each loaded NativeAd in the adapter's nativeAd, replacing any
 * earlier one.
 */
package com.yandex.mobile.ads.mediation.mytarget

import com.my.target.nativeads.NativeAd

internal class NativeAdAssignAction(
    private val adapter: MyTargetNativeAdapter,
) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        adapter.nativeAd = ad
    }
}
