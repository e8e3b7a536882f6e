package com.yandex.mobile.ads.mediation.unityads

/**
 * Factory for creating [FallbackFactory] instances.
 */
object FallbackFactoryProvider {

    /**
     * Creates a [FallbackFactory] instance.
     *
     * @return A new [FallbackFactory] instance.
     */
    val instance: () -> FallbackFactory = { FallbackFactory() }
}
