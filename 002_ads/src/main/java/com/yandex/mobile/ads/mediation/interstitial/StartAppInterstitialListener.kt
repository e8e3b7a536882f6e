/*
 * Forwards StartApp load and display callbacks to the mediation interstitial listener, with one
 * instance serving both the load and the show call. A received ad is reported as loaded, and a
 * failed one is turned into a request error by the converter. Display, hide and click events map
 * to shown, dismissed and clicked.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class StartAppInterstitialListener(
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
) : AdDisplayListener, AdEventListener {

    override fun adHidden(ad: Ad?) {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    override fun adDisplayed(ad: Ad?) {
        mediatedInterstitialAdapterListener.onInterstitialShown()
    }

    /**
     * Each click is reported both as a click and as leaving the application.
     */
    override fun adClicked(ad: Ad?) {
        mediatedInterstitialAdapterListener.onInterstitialClicked()
        mediatedInterstitialAdapterListener.onInterstitialLeftApplication()
    }

    /**
     * No mediation callback is sent here, so a failed display reports neither shown nor an error.
     */
    override fun adNotDisplayed(ad: Ad?) {
        // do nothing
    }

    override fun onReceiveAd(ad: Ad) {
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    override fun onFailedToReceiveAd(ad: Ad?) {
        // The converter gets the ad, which may be null, along with a fixed fallback message.
        val error: AdRequestError = startAppAdapterErrorConverter.convertToStartAppError(ad, "Failed to load ad")
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(error)
    }
}
