/*
 * Maps Unity Ads show callbacks onto the mediation rewarded listener. A start is reported as
 * shown, and a click as both clicked and left application. The completion state decides whether a
 * reward comes before the dismissal.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityAdsRewardedShowListener(
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
) : IUnityAdsShowListener {

    override fun onUnityAdsShowStart(placementId: String?) {
        mediatedRewardedAdapterListener.onRewardedAdShown()
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        mediatedRewardedAdapterListener.onRewardedAdClicked()
        mediatedRewardedAdapterListener.onRewardedAdLeftApplication()
    }

    override fun onUnityAdsShowComplete(
        placementId: String?,
        completionState: UnityAds.UnityAdsShowCompletionState?
    ) {
        // COMPLETED grants a reward, passing null as its value, and then dismisses. SKIPPED only
        // dismisses, so no reward is given. Any other state, including null, reports nothing.
        when (completionState) {
            UnityAds.UnityAdsShowCompletionState.COMPLETED -> {
                mediatedRewardedAdapterListener.onRewarded(null)
                mediatedRewardedAdapterListener.onRewardedAdDismissed()
            }
            UnityAds.UnityAdsShowCompletionState.SKIPPED -> {
                mediatedRewardedAdapterListener.onRewardedAdDismissed()
            }

            else -> Unit
        }
    }

    /**
     * A failed show is reported as a dismissal, with no reward.
     */
    override fun onUnityAdsShowFailure(
        placementId: String,
        showError: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        mediatedRewardedAdapterListener.onRewardedAdDismissed()
    }

}
