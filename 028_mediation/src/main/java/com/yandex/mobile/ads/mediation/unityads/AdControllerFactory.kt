package com.yandex.mobile.ads.mediation.unityads

/**
 * Factory for creating [UnityAdsController] instances.
 *
 * Provides centralized creation of Unity Ads controller instances with their
 * dependencies taken from [AdDependencies].
 */
object AdControllerFactory {

    /**
     * Creates a [UnityAdsController] instance with the default configuration.
     *
     * @return A configured [UnityAdsController] instance.
     */
    val instance: () -> UnityAdsController = {
        UnityAdsController(
            AdDependencies.loader.value,
            AdDependencies.listenerStorage.value,
        )
    }
}
