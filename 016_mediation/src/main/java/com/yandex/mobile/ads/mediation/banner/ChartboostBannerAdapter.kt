/*
 * Subclasses the chartboost-package banner adapter here, adding no members or overrides.
 */
package com.yandex.mobile.ads.mediation.banner

class ChartboostBannerAdapter : com.yandex.mobile.ads.mediation.chartboost.ChartboostBannerAdapter()
