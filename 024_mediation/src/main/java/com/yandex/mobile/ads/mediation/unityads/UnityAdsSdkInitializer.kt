/*
 * Initializes the Unity Ads SDK after committing mediation metadata with a fixed name and the
 * VERSION constant. It wraps the coordinator's callback in InitializationListenerAdapter so that
 * SDK results reach the coordinator.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.content.Context

import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MediationMetaData

private const val VERSION = "4.14.2.0"

internal class UnityAdsSdkInitializer : UnityAdsInitializer {

    override fun isInitialized(): Boolean {
        return UnityAds.isInitialized()
    }

    override fun initialize(
        context: Context,
        gameId: String,
        testMode: Boolean,
        listener: InitializationCoordinator.CallbackAdapter
    ) {
        MediationMetaData(context).apply {
            setName("Yandex")
            setVersion(VERSION)
            commit()
        }
        // The metadata is committed before this call, so it is already set when the SDK starts.
        UnityAds.initialize(context, gameId, testMode, InitializationListenerAdapter(listener))
    }

}
