/*
 * Supplies a new AdOptions on each call via a shared instance.
 */
package com.yandex.mobile.ads.mediation.inmobi

class DefaultDeferredInit : () -> AdOptions {
    companion object {
        val instance = DefaultDeferredInit()
    }

    override operator fun invoke(): AdOptions = AdOptions()
}
