/*
 * Builds interstitial wrappers that all share the one AppLovin SDK instance held by the factory,
 * each bound to the caller's context.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import com.applovin.sdk.AppLovinSdk

class AppLovinInterstitialAdFactory(
    private val appLovinSdk: AppLovinSdk
) {

    fun createInterstitialAd(context: Context): AppLovinMaxInterstitialAd {
        return AppLovinMaxInterstitialAd(
            context = context,
            appLovinSdk = appLovinSdk
        )
    }

}
