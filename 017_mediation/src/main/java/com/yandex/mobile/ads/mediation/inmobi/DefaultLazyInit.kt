/*
 * Supplies a fresh BannerContext on each call through one shared instance.
 */
package com.yandex.mobile.ads.mediation.inmobi

object DefaultLazyInit : () -> BannerContext {
    override operator fun invoke(): BannerContext = BannerContext()
}
