/*
 * A function object that passes each loaded AppLovinAd straight to the callback's onAdLoaded.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.applovin.sdk.AppLovinAd

internal class AppLovinAdConsumer(
    private val callback: AppLovinAdCallback
) : (AppLovinAd) -> Unit {

    override fun invoke(ad: AppLovinAd) {
        callback.onAdLoaded(ad)
    }
}
