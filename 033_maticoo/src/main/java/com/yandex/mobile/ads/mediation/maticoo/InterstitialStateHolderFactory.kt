package com.yandex.mobile.ads.mediation.maticoo

/**
 * Each invoke builds a new InterstitialStateHolder, so callers never share one.
 */
object InterstitialStateHolderFactory : () -> InterstitialStateHolder {
    override fun invoke(): InterstitialStateHolder = InterstitialStateHolder()

}
