package com.yandex.mobile.ads.mediation.unityads

/**
 * Factory for creating [UnityAdsViewFactory] instances.
 */
object ViewFactory2 {

    /**
     * Creates a [UnityAdsViewFactory] instance.
     *
     * @return A new [UnityAdsViewFactory] instance.
     */
    val instance: () -> UnityAdsViewFactory = { UnityAdsViewFactory() }
}
