package com.yandex.mobile.ads.quality

import kotlinx.coroutines.Dispatchers

internal object SdkInitializerProvider : () -> SdkInitializer {
    /**
     * Calls getControllerFactory() before create(), then initializes on Dispatchers.IO.
     */
    override fun invoke(): SdkInitializer {
        VerificationServiceLocator.getControllerFactory()
        val controller = AdQualityManagerFactory.create()
        return SdkInitializerImpl(
            controller,
            Dispatchers.IO
        )
    }
}
