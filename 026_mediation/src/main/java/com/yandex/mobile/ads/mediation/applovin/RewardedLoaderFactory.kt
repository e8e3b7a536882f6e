package com.yandex.mobile.ads.mediation.applovin

import com.applovin.sdk.AppLovinSdk

/**
 * Each createRewardedLoader call returns a new RewardedLoader that shares this SDK instance.
 */
internal class RewardedLoaderFactory(private val appLovinSdk: AppLovinSdk) : RewardedLoaderComponent {

    override fun createRewardedLoader() = RewardedLoader(appLovinSdk)

}
