/*
 * Each call supplies a new AdapterFactory with its own router.
 */
package com.yandex.mobile.ads.mediation.maticoo

object AdapterFactoryProvider : () -> AdapterFactory {
    override fun invoke(): AdapterFactory = AdapterFactory(RewardedCallbackRouter())
}
