/*
 * Supplies a new AdQualityManagerFactory on each invocation.
 */
package com.yandex.mobile.ads.quality

internal object SdkControllerFactory : () -> AdQualityManagerFactory {
    override fun invoke(): AdQualityManagerFactory {
        return AdQualityManagerFactory()
    }
}
