package com.yandex.mobile.ads.mediation.interstitial

import com.applovin.sdk.AppLovinAd

/**
 * Lets the interstitial listener hand the received ad, or null on failure, back to its adapter.
 */
interface AppLovinLoadListener {

    fun onAppLovinAdLoaded(appLovinAd: AppLovinAd?)
}
