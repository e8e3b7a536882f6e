package com.yandex.mobile.ads.mediation.banner

import com.yandex.mobile.ads.mediation.google.AdManagerBannerNetwork

/**
 * Every behaviour is inherited from AdManagerBannerNetwork.
 */
class AdManagerBannerAdapter : AdManagerBannerNetwork()
