/*
 * Implements the wrapper's RewardedListener by relaying its callbacks to the mediation rewarded
 * listener. Click, dismiss, leave-application, load and show events pass straight through. An
 * AppLovin failure code is first converted by AppLovinErrorMapper.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.applovin.AppLovinRewardedWrapper.RewardedListener

class RewardedListenerAdapter(
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
    private val appLovinAdapterErrorFactory: RequestErrorFactory
) : RewardedListener {

    /**
     * Each adapter creates its own mapper, which turns AppLovin's integer codes into the mediation
     * error object.
     */
    private val errorMapper: AppLovinErrorMapper = AppLovinErrorMapper()

    override fun onRewardedAdClicked() {
        mediatedRewardedAdapterListener.onRewardedAdClicked()
    }

    override fun onRewardedAdDismissed() {
        mediatedRewardedAdapterListener.onRewardedAdDismissed()
    }

    override fun onRewardedAdFailedToLoad(errorCode: Int) {
        // The listener receives the mapped error rather than the integer code.
        val error = errorMapper.getError(errorCode)
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(error)
    }

    override fun onRewardedVideoCompleted() {
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(appLovinAdapterErrorFactory.createAdFailedToLoadError())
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

    override fun onRewardedAdRequested() {
        mediatedRewardedAdapterListener.onRewarded(null)
    }
}
