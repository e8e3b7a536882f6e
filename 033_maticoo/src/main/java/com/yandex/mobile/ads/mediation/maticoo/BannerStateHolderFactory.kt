/*
 * Supplies a new BannerStateHolder on each invocation, as a no-argument function object.
 */
package com.yandex.mobile.ads.mediation.maticoo

object BannerStateHolderFactory : () -> BannerStateHolder {
    override fun invoke(): BannerStateHolder = BannerStateHolder()

}
