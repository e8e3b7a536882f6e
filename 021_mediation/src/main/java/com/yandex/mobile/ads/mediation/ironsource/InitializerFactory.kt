package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.IronSource

/**
 * Factory for initializer
 *
 * @property type The ad unit type
 */
internal class InitializerFactory(private val type: IronSource.AD_UNIT) {

    /**
     * Creates [IronSourceInitializer]
     *
     * @return The implementation of IronSourceInitializer
     */
    fun createInitializer(): IronSourceInitializer {
        // Each call builds a new initializer with its own once-only flag, so the
        // single-initialization guarantee holds only within one instance.
        return IronSourceInitializer(SdkInitAction(type))
    }
}
