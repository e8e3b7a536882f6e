/*
 * Shows a Unity Ads fullscreen ad for one placement and acts as its own show listener, forwarding
 * callbacks to the wrapped listener. Click, start and complete callbacks are forwarded only when
 * their placement id equals the presenter's, so events for other placements are dropped. Failures
 * are forwarded whatever their id.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState
import com.unity3d.ads.UnityAds.UnityAdsShowError

class UnityAdsFullscreenPresenter(
    private val placementId: String,
    private val listener: IUnityAdsShowListener
) :
    IUnityAdsShowListener {
    /**
     * Passing this as the listener sends SDK events through the placement filters below rather
     * than straight to the wrapped listener.
     */
    fun present(activity: Activity) {
        UnityAds.show(activity, placementId, this)
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        if (placementId == this.placementId) {
            listener.onUnityAdsShowClick(placementId)
        }
    }

    override fun onUnityAdsShowStart(placementId: String?) {
        if (placementId == this.placementId) {
            listener.onUnityAdsShowStart(placementId)
        }
    }

    override fun onUnityAdsShowComplete(
        placementId: String?,
        completionState: UnityAdsShowCompletionState?
    ) {
        if (placementId == this.placementId) {
            listener.onUnityAdsShowComplete(placementId, completionState)
        }
    }

    override fun onUnityAdsShowFailure(placementId: String, error: UnityAdsShowError?, message: String?) {
        listener.onUnityAdsShowFailure(placementId, error, message)
    }
}
