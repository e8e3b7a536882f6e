/*
 * Serves as AdMob's load callback for one rewarded ad and keeps the loaded ad so it can be shown
 * later. It owns the full-screen callback and the earned-reward callback, and both feed the same
 * mediated listener. Once an ad has loaded, showRewardedAd attaches both callbacks and shows it.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class AdMobRewardedAdController(
    private val adMobRewardedErrorHandler: AdMobRewardedErrorHandler,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
) : RewardedAdLoadCallback() {

    private val adMobRewardedAdCallback = AdMobRewardedAdCallback(
        adMobRewardedErrorHandler = adMobRewardedErrorHandler,
        mediatedRewardedAdapterListener = mediatedRewardedAdapterListener,
    )
    private val adMobEarnedRewardCallback = AdMobEarnedRewardCallback(
        mediatedRewardedAdapterListener = mediatedRewardedAdapterListener,
    )

    /**
     * Stays null until onAdLoaded runs, and a load failure never sets it.
     */
    private var rewardedAd: RewardedAd? = null

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        this.rewardedAd = rewardedAd
        mediatedRewardedAdapterListener.onRewardedAdLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        adMobRewardedErrorHandler.handleOnAdFailedToLoad(
            loadAdError = loadAdError,
            mediatedRewardedAdapterListener = mediatedRewardedAdapterListener,
        )
    }

    fun showRewardedAd(activity: Activity) {
        rewardedAd?.let {
            // The full-screen callback is attached right before show, so show events reach the
            // listener.
            it.fullScreenContentCallback = adMobRewardedAdCallback
            // Nothing happens, and no callback fires, if no ad has loaded yet.
            it.show(activity, adMobEarnedRewardCallback)
        }
    }

    fun isLoaded(): Boolean = rewardedAd != null
}
