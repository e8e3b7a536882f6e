/*
 * Supplies a new AdOptions on each call via a shared instance.
 */
package com.yandex.mobile.ads.mediation.inmobi

object DefaultDeferredInit : () -> AdOptions {
    override operator fun invoke(): AdOptions = AdOptions()
}
