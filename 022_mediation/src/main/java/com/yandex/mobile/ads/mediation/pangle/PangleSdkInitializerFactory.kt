/*
 * Creates a new PangleSdkInitializer on every call, pairing the registry's lazySdkProvider value
 * with a new CoroutineScope backed by Dispatchers.IO.
 */
package com.yandex.mobile.ads.mediation.pangle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal object PangleSdkInitializerFactory : () -> PangleSdkInitializer {

    override fun invoke(): PangleSdkInitializer = PangleSdkInitializer(
        sdkWrapper = PangleAdapterRegistry.lazySdkProvider.value,
        scope = CoroutineScope(Dispatchers.IO),
    )
}
