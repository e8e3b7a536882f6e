package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

internal class BannerAdFactory(private val appLovinSdk: AppLovinSdk) : MaxBannerComponent {

    /**
     * Each call builds a new AppLovinMaxBannerAd with the given size and the shared SDK instance.
     */
    override fun createAd(context: Context, size: AppLovinAdSize) =
        AppLovinMaxBannerAd(context, appLovinSdk, size)

}
