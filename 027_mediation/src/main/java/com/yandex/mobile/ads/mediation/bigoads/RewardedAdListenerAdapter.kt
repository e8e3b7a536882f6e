/*
 * Relays each RewardedAd event to the mediation rewarded listener one for one. Error codes and
 * messages are first turned into mediation errors by BigoErrorFactory.
 */
package com.yandex.mobile.ads.mediation.bigoads

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

class RewardedAdListenerAdapter(
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: BigoErrorFactory,
) : RewardedAd.RewardedAdEventListener {

    override fun onRewardedAdClicked() {
        mediatedRewardedAdapterListener.onRewardedAdClicked()
    }

    override fun onRewardedAdDismissed() {
        mediatedRewardedAdapterListener.onRewardedAdDismissed()
    }

    /**
     * Every error callback is reported as a load failure, whenever it occurs.
     */
    override fun onRewardedAdError(code: Int, message: String?) {
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(errorFactory.createError(code, message))
    }

    override fun onRewardedAdLeftApplication() {
        mediatedRewardedAdapterListener.onRewardedAdLeftApplication()
    }

    override fun onRewardedAdLoaded() {
        mediatedRewardedAdapterListener.onRewardedAdLoaded()
    }

    override fun onRewardedAdShown() {
        mediatedRewardedAdapterListener.onRewardedAdShown()
    }

    /**
     * Passes null, so no reward details reach the mediation listener.
     */
    override fun onRewarded() {
        mediatedRewardedAdapterListener.onRewarded(null)
    }

    override fun onAdImpression() {
        mediatedRewardedAdapterListener.onAdImpression()
    }
}
