/*
 * Adapts the Unity Ads initialization callback to the initializer listener. It forwards completion
 * and passes the SDK error enum's ordinal as the error code.
 */
package com.yandex.mobile.ads.mediation.unityads

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

internal class InitializationListenerAdapter(
    callbackAdapter: InitializationCoordinator.CallbackAdapter
) : IUnityAdsInitializationListener {

    private val listener: UnityAdsInitializer.InitializationListener = callbackAdapter

    override fun onInitializationComplete() {
        listener.onInitializationComplete()
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError,
        message: String?
    ) {
        listener.onInitializationFailed(error.ordinal, message)
    }

}
