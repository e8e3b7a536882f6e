/*
 * A callback with a single method that hands over a loaded AppLovinAd.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.applovin.sdk.AppLovinAd

internal interface AppLovinAdCallback {

    fun onAdLoaded(ad: AppLovinAd)
}
