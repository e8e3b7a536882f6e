/*
 * Supplies a new BannerFactory each time it is invoked as a function.
 */
package com.yandex.mobile.ads.mediation.chartboost

internal object BannerFactoryProvider : () -> BannerFactory {
    override fun invoke(): BannerFactory = BannerFactory()
}
