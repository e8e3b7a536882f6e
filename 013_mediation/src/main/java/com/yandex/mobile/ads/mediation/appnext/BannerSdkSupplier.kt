/*
 * Supplies a new BannerConfig on each invocation.
 */
package com.yandex.mobile.ads.mediation.appnext

internal object BannerSdkSupplier : () -> BannerConfig {
    override fun invoke(): BannerConfig = BannerConfig()
}
