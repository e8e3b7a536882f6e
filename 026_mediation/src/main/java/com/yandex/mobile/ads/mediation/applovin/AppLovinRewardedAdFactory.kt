/*
 * Creates rewarded-ad wrappers bound to the caller's context, all using the single AppLovin SDK
 * instance held by the factory.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import com.applovin.sdk.AppLovinSdk

class AppLovinRewardedAdFactory(
    private val appLovinSdk: AppLovinSdk
) {

    fun createRewardedAd(context: Context): AppLovinRewardedAd {
        return AppLovinRewardedAd(
            context = context,
            appLovinSdk = appLovinSdk
        )
    }

}
