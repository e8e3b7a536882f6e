package com.yandex.mobile.ads.mediation.banner

/**
 * The `PangleBannerAdapter` is used to load Pangle Banner Ads.
 */
class PangleBannerAdapter : com.yandex.mobile.ads.mediation.pangle.PangleBannerAdapter()
