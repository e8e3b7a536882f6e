package com.yandex.mobile.ads.mediation.chartboost

/** Creates an [SdkInitializer] from the holder's lazily created ad instance. */
internal class InterstitialAdWrapperFactory(
    private val holder: InterstitialFactory
) : () -> SdkInitializer {

    /**
     * Every call wraps a new initializer around the holder's lazily created instance.
     */
    override fun invoke(): SdkInitializer {
        return SdkInitializer(holder.lazyAdInstance.value as ChartboostAdInstance)
    }
}
