/*
 * Passes registry load results to the mediation interstitial listener, but only for the placement
 * it was created with. Events keyed by any other placement are ignored, so a shared registry
 * cannot report another placement's result to it.
 */
package com.yandex.mobile.ads.mediation.maticoo

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class InterstitialLoadListener(
    val placementId: String,
    val listener: MediatedInterstitialAdapterListener,
) : LoadListener {
    override fun onLoaded(key: String) {
        if (placementId == key) {
            listener.onInterstitialLoaded()
        }
    }

    override fun onFailedToLoad(key: String, error: MediatedAdRequestError) {
        if (placementId == key) {
            listener.onInterstitialFailedToLoad(error)
        }
    }
}
