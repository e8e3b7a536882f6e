/*
 * Builds a fresh SdkInitializerImpl on each invocation, wiring in a newly created controller and
 * Dispatchers.IO for the initialization work.
 */
package com.yandex.mobile.ads.quality

import kotlinx.coroutines.Dispatchers

internal object SdkInitializerProvider : () -> SdkInitializer {
    /**
     * Calls getManagerFactory() before create(), then initializes on Dispatchers.IO.
     */
    override fun invoke(): SdkInitializer {
        VerificationServiceLocator.getManagerFactory()
        val controller = AdQualityManagerFactory.create()
        return SdkInitializerImpl(
            controller,
            Dispatchers.IO
        )
    }
}
