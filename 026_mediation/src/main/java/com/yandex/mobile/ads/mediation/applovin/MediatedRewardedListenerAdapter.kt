/*
 * Forwards rewarded-ad events from the AppLovin wrapper to the mediation rewarded listener, and
 * builds a request error from the message when something fails.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

class MediatedRewardedListenerAdapter(
    private val listener: MediatedRewardedAdapterListener,
    private val adapterErrorFactory: RequestErrorFactory
) : AppLovinMaxRewarded.MaxRewardedListener {

    override fun onRewardedAdClicked() {
        listener.onRewardedAdClicked()
    }

    override fun onRewardedAdDismissed() {
        listener.onRewardedAdDismissed()
    }

    override fun onRewardedAdLoadFailed(errorMessage: String) {
        val error = adapterErrorFactory.createError(errorMessage)
        listener.onRewardedAdFailedToLoad(error)
    }

    override fun onRewardedAdLoaded() {
        listener.onRewardedAdLoaded()
    }

    override fun onRewardedAdShown() {
        listener.onRewardedAdShown()
    }

    override fun onRewardedAdStarted() {
        // Called when AppLovin grants the reward; null is passed because no reward amount or type
        // reaches this point.
        listener.onRewarded(null)
    }

    override fun onAdImpression() {
        listener.onAdImpression()
    }
}
