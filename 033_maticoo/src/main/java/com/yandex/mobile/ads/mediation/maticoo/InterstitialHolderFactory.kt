/*
 * Builds an InterstitialHolder from the slot held by ServiceLocator and a new CallbackRouter over
 * new listener registries.
 */
package com.yandex.mobile.ads.mediation.maticoo

object InterstitialHolderFactory : () -> InterstitialHolder {
    override fun invoke(): InterstitialHolder {
        val adSlot = ServiceLocator.interstitialAdSlot.value
        return InterstitialHolder(
            adSlot,
            CallbackRouter(AdListenerRegistry(), WeakListenerRegistry())
        )
    }
}
