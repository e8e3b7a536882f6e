/*
 * Builds AppLovinBannerAd objects that share the AppLovinSdk given at construction. Each createAd
 * call returns a new instance for the given context and size.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

class AppLovinAdViewFactory(
    private val appLovinSdk: AppLovinSdk
) {

    fun createAd(context: Context, size: AppLovinAdSize): AppLovinBannerAd {
        return AppLovinBannerAd(
            context = context,
            appLovinSdk = appLovinSdk,
            adSize = size
        )
    }
}
