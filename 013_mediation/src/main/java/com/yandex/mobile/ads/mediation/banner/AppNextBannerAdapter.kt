package com.yandex.mobile.ads.mediation.banner

import com.yandex.mobile.ads.mediation.appnext.AppnextBannerAdapter

/**
 * Entry point for banner mediation.
 */
class AppNextBannerAdapter : AppnextBannerAdapter()
