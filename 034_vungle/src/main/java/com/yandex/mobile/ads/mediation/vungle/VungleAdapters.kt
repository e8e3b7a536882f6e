/*
 * Declares five concrete adapters, one per ad format, each adding nothing to its base class.
 */
package com.yandex.mobile.ads.mediation.vungle

class VungleBannerAdapter : BannerAdLoader()

class VungleInterstitialAdapter : InterstitialAdLoader()

class VungleRewardedAdapter : BaseVungleRewardedAdapter()

class VungleNativeAdapter : BaseVungleNativeAdapter()

class VungleAppOpenAdapter : AppOpenAdLoader()
