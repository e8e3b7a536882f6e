package com.yandex.mobile.ads.mediation.appnext

/**
 * Creates a new AppnextSdk instance.
 */
internal object RewardedSdkSupplier : () -> AppnextSdk {

    override fun invoke(): AppnextSdk {
        // Every call builds a fresh instance; nothing is cached or shared.
        return AppnextSdk()
    }
}
