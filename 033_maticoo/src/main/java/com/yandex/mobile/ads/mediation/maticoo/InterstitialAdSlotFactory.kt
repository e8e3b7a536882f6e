/*
 * Supplies a new InterstitialAdSlot on each invocation, as a no-argument function object.
 */
package com.yandex.mobile.ads.mediation.maticoo

object InterstitialAdSlotFactory : () -> InterstitialAdSlot {
    override fun invoke(): InterstitialAdSlot = InterstitialAdSlot()

}
