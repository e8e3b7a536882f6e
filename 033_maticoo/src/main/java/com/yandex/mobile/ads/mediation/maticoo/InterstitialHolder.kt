/*
 * Pairs an InterstitialAdSlot with a CallbackRouter as two read-only properties.
 */
package com.yandex.mobile.ads.mediation.maticoo

class InterstitialHolder(val adSlot: InterstitialAdSlot, val callbackRouter: CallbackRouter)
