/*
 * Bridges the SDK's show callbacks for one placement to a UnityAdsShower.ShowListener: each show
 * call creates a new anonymous IUnityAdsShowListener that holds only the listener passed in. Start
 * and click pass straight through, and completion is split by its state.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.app.Activity
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

/**
 * Shows a loaded placement through the SDK. Only a completed show counts as complete; a skipped
 * or failed show is reported as failed.
 */
internal class UnityAdsSdkShower : UnityAdsShower {

    override fun show(activity: Activity, placementId: String, showListener: UnityAdsShower.ShowListener) {
        UnityAds.show(activity, placementId, object : IUnityAdsShowListener {
            // The SDK error and message are dropped; only the placement id reaches the listener.
            override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                showListener.onShowFailed(placementId)
            }

            override fun onUnityAdsShowStart(placementId: String?) {
                showListener.onUnityAdsShowStart(placementId)
            }

            override fun onUnityAdsShowClick(placementId: String?) {
                showListener.onUnityAdsShowClick(placementId)
            }

            override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
                // Any other state, and a null one, takes the else branch.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    showListener.onShowComplete(placementId)
                } else {
                    showListener.onShowFailed(placementId)
                }
            }
        })
    }
}
