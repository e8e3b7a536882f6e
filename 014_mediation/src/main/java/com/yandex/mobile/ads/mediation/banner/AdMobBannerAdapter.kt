package com.yandex.mobile.ads.mediation.banner

import com.yandex.mobile.ads.mediation.google.AdMobBannerNetwork

/**
 * Every behaviour is inherited from AdMobBannerNetwork.
 */
class AdMobBannerAdapter : AdMobBannerNetwork()
