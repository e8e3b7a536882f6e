/*
 * Returns the Unity Ads SDK version, or the text "null" if the SDK call throws anything.
 */
package com.yandex.mobile.ads.mediation.base

import com.unity3d.ads.UnityAds

internal class UnityAdsVersionProvider {
    fun getVersion() = try {
        UnityAds.getVersion()
    } catch (throwable: Throwable) {
        DEFAULT_VALUE
    }

    companion object {
        private const val DEFAULT_VALUE = "null"
    }
}
