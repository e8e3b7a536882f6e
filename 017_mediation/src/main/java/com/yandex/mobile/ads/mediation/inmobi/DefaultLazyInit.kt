/*
 * Supplies a fresh BannerContext on each call through one shared instance.
 */
package com.yandex.mobile.ads.mediation.inmobi

class DefaultLazyInit : () -> BannerContext {
    companion object {
        val instance = DefaultLazyInit()
    }

    override operator fun invoke(): BannerContext = BannerContext()
}
