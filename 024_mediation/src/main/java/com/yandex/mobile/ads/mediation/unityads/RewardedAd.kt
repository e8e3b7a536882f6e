/*
 * Declares the rewarded controller contract. UnityAdsRewardedAdapter uses isReady for isLoaded,
 * show and destroy for display and teardown, and RewardedParams to carry the placement. Its
 * listener adds a completion event to the usual load, show, click and dismissal events.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.app.Activity

interface RewardedAd {

    val isReady: Boolean

    fun show(activity: Activity)

    fun destroy()

    class RewardedParams(val placementId: String)

    interface RewardedAdEventListener {
        fun onRewardedAdLoaded()
        fun onRewardedAdFailedToLoad(errorMessage: String?)
        fun onRewardedAdShown()
        fun onRewardedAdShowFailed(errorMessage: String)
        fun onRewardedAdCompleted()
        fun onRewardedAdClicked()
        fun onRewardedAdNoFill()
        fun onRewardedAdDismissed()
        fun onRewardedAdLeftApplication()
    }
}
