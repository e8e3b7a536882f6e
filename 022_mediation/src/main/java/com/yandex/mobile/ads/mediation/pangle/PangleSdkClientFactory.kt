/*
 * Builds a new PangleSdkProvider on every call from the registry's lazyConfig value.
 */
package com.yandex.mobile.ads.mediation.pangle

object PangleSdkClientFactory : () -> PangleSdkProvider {
    override fun invoke(): PangleSdkProvider {
        return PangleSdkProvider(PangleAdapterRegistry.lazyConfig.value)
    }
}
