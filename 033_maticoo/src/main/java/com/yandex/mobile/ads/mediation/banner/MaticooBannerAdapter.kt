package com.yandex.mobile.ads.mediation.banner

/**
 * Maticoo banner adapter.
 */
class MaticooBannerAdapter : com.yandex.mobile.ads.mediation.maticoo.MaticooBannerAdapter()
