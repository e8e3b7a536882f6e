package com.yandex.mobile.ads.mediation.digitalturbine

/**
 * Builds the shared ConsentManager on first use.
 */
internal object ConsentManagerFactory : () -> ConsentManager {

    override fun invoke(): ConsentManager = ConsentManager()
}
