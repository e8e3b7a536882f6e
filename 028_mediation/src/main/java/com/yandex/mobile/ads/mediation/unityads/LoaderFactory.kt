package com.yandex.mobile.ads.mediation.unityads

/**
 * Factory for creating [UnityAdsLoader] instances.
 *
 * Provides a centralized location for creating loader instances that load Unity Ads placements.
 */
object LoaderFactory {

    /**
     * Creates a [UnityAdsLoader] instance.
     *
     * @return A new [UnityAdsLoader] instance for loading Unity Ads placements.
     */
    val instance: () -> UnityAdsLoader = { UnityAdsLoader() }
}
