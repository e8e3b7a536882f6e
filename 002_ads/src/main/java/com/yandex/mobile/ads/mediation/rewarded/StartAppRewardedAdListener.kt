/*
 * Translates StartApp load and display callbacks for a rewarded ad into calls on the mediation
 * listener. The adapter passes the same instance to both loadAd and showAd, so one object receives
 * events from both phases. Load failures and display failures both go through handleError.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter

internal class StartAppRewardedAdListener(
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
) : AdDisplayListener, AdEventListener {

    override fun onReceiveAd(ad: Ad) {
        mediatedRewardedAdapterListener.onRewardedAdLoaded()
    }

    override fun onFailedToReceiveAd(ad: Ad?) {
        handleError(ad, "Failed to load ad")
    }

    override fun adHidden(ad: Ad?) {
        mediatedRewardedAdapterListener.onRewardedAdDismissed()
    }

    override fun adDisplayed(ad: Ad?) {
        mediatedRewardedAdapterListener.onRewardedAdShown()
    }

    override fun adClicked(ad: Ad?) {
        mediatedRewardedAdapterListener.onRewardedAdClicked()
        // A single click is reported twice, first as a click and then as leaving the application.
        mediatedRewardedAdapterListener.onRewardedAdLeftApplication()
    }

    override fun adNotDisplayed(ad: Ad?) {
        handleError(ad, "Failed to show ad")
    }

    private fun handleError(ad: Ad?, messagePrefix: String) {
        val adRequestError: AdRequestError = startAppAdapterErrorConverter.convertToStartAppError(
            ad,
            messagePrefix
        )
        // Display failures from adNotDisplayed also end here, so they reach the mediation side as
        // a failed load rather than a failed show.
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(adRequestError)
    }

}
