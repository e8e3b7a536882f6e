/*
 * Prepares and starts the Unity Ads SDK in a fixed order. It first applies privacy settings from
 * the mediation data, then commits mediation metadata naming this adapter and its version, and
 * only then calls UnityAds.initialize with the given listener.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import android.content.Context
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MediationMetaData

class UnityAdsInitializer(
    private val unityAdsPrivacyConfigurator: UnityAdsPrivacyConfigurator,
) {
    companion object {
        private const val MEDIATION_NAME = "Yandex"
        private const val MEDIATION_VERSION = "4.7.1.2"
    }

    private fun configureMediationMetaData(context: Context) {
        // The name and version take effect only through commit() on the metadata object.
        val mediationMetaData = MediationMetaData(context).apply {
            setName(MEDIATION_NAME)
            setVersion(MEDIATION_VERSION)
            commit()
        }
    }

    fun initialize(
        activity: Activity,
        gameId: String,
        listener: IUnityAdsInitializationListener,
        mediationDataParser: UnityAdsMediationDataParser,
    ) {
        // Privacy settings and metadata are set before UnityAds.initialize, so the SDK already has
        // them when it starts.
        unityAdsPrivacyConfigurator.configureUserPrivacyPolicy(activity, mediationDataParser)
        configureMediationMetaData(activity)
        UnityAds.initialize(activity, gameId, listener)
    }
}
