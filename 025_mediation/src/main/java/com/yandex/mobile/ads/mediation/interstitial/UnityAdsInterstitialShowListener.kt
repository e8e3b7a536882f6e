/*
 * Maps Unity Ads show events onto the mediation interstitial listener: a start becomes shown, a
 * click becomes clicked plus left-application, and both completion and failure become a dismissal.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState
import com.unity3d.ads.UnityAds.UnityAdsShowError
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class UnityAdsInterstitialShowListener(
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener
) : IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(
        placementId: String,
        error: UnityAdsShowError?,
        message: String?
    ) {
        // A failed show is reported as a dismissal.
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    override fun onUnityAdsShowStart(placementId: String?) {
        mediatedInterstitialAdapterListener.onInterstitialShown()
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        // Clicked is reported before left-application, so the mediation side receives both, in
        // that order, for every click.
        mediatedInterstitialAdapterListener.onInterstitialClicked()
        mediatedInterstitialAdapterListener.onInterstitialLeftApplication()
    }

    override fun onUnityAdsShowComplete(
        placementId: String,
        completionState: UnityAdsShowCompletionState
    ) {
        // The completion state is ignored, so skipped and completed shows both end as a dismissal.
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }
}
