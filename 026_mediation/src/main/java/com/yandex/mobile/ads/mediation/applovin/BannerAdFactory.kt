package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

internal class BannerAdFactory(private val appLovinSdk: AppLovinSdk) {

    /**
     * Each call builds a new BannerAd with the given size and the shared SDK instance.
     */
    fun create(context: Context, size: AppLovinAdSize) =
        BannerAd(context, appLovinSdk, size)

}
