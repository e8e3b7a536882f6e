/*
 * Bodiless subclass making the chartboost-package interstitial adapter available from this
 * package.
 */
package com.yandex.mobile.ads.mediation.interstitial

class ChartboostInterstitialAdapter : com.yandex.mobile.ads.mediation.chartboost.ChartboostInterstitialAdapter()
