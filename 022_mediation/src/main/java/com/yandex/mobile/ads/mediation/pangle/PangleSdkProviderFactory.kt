/*
 * Returns a new PangleSdkProvider built from the registry's lazyConfig value on every call.
 */
package com.yandex.mobile.ads.mediation.pangle

internal object PangleSdkProviderFactory : () -> PangleSdkProvider {

    override fun invoke(): PangleSdkProvider {
        return PangleSdkProvider(PangleAdapterRegistry.lazyConfig.value)
    }
}
