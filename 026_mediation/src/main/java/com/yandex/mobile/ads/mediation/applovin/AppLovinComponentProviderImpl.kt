/*
 * Builds every per-format factory once, at construction, around one AppLovin SDK instance. Each
 * getter returns those same instances, so all components from one provider share that SDK.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.applovin.sdk.AppLovinSdk

internal class AppLovinComponentProviderImpl(sdk: AppLovinSdk) : AppLovinComponentProvider {

    private val bidTokenProvider = BidTokenProvider(sdk.adService)
    private val adViewFactory = AppLovinAdViewFactory(sdk)
    private val bannerAdFactory = BannerAdFactory(sdk)
    private val interstitialLoaderFactory = InterstitialLoaderFactory(sdk)
    private val interstitialAdFactory = AppLovinInterstitialAdFactory(sdk)
    private val rewardedLoaderFactory = RewardedLoaderFactory(sdk)
    private val rewardedAdFactory = AppLovinRewardedAdFactory(sdk)

    override fun getAdViewFactory() = adViewFactory

    override fun getRewardedLoaderComponent() = rewardedLoaderFactory

    /**
     * The banner component is the factory that builds AppLovinMaxBannerAd objects.
     */
    override fun getMaxBannerComponent() = bannerAdFactory

    override fun getInterstitialLoaderComponent() = interstitialLoaderFactory

    override fun getBidderTokenComponent() = bidTokenProvider

    override fun getInterstitialAdFactory() = interstitialAdFactory

    override fun getRewardedAdFactory() = rewardedAdFactory

}
