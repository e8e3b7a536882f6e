/*
 * Creates native ad load callbacks through the loader contract and starts them one at a time.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.yandex.mobile.ads.mediation.ironsource.NativeAdLoaderContract.NativeAdLoadCallback

internal class NativeAdLoadCoordinator(facade: NativeAdLoaderAdapter) {

    private val facade: NativeAdLoaderContract = facade
    private val lock = Any()

    fun createNativeAd(placementName: String, nativeAdListener: NativeAdEventAdapter): NativeAdLoadCallback {
        return this.facade.loadNativeAd(placementName, nativeAdListener)
    }

    fun loadNativeAd(nativeAd: NativeAdLoadCallback) {
        // The private lock serializes onStart calls made through this coordinator, so two loads
        // never start at once here.
        synchronized(this.lock) {
            nativeAd.onStart()
        }
    }
}
