package com.yandex.mobile.ads.mediation.maticoo

import com.maticoo.sdk.ad.nativead.NativeAd

/**
 * Hands the loaded SDK ad to the adapter, so getAdObject can report it.
 */
class NativeAdLoadedCallback(private val adapter: MaticooNativeAdapter) : (NativeAd) -> Unit {
    override fun invoke(nativeAd: NativeAd) {
        adapter.nativeAd = nativeAd
    }
}
