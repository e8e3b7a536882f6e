package com.yandex.mobile.ads.mediation.appnext

/**
 * Creates a new AppnextSdk instance.
 */
internal object EntryFactory : () -> AppnextSdk {

    override fun invoke(): AppnextSdk {
        // Every call builds a fresh instance; nothing is cached or shared.
        return AppnextSdk()
    }
}
