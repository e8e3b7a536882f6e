package com.yandex.mobile.ads.mediation.chartboost

/** Creates an [SdkInitializer] from the holder's lazily created ad instance. */
internal class RewardedAdWrapperFactory(
    private val holder: AdapterComponents
) : () -> SdkInitializer {

    /**
     * The ad instance comes from the holder's adInstance value, wrapped anew each call.
     */
    override fun invoke(): SdkInitializer {
        return SdkInitializer(holder.adInstance.value as ChartboostAdInstance)
    }
}
