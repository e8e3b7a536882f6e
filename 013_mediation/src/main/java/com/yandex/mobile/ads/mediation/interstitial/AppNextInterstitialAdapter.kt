package com.yandex.mobile.ads.mediation.interstitial

import com.yandex.mobile.ads.mediation.appnext.AppnextInterstitialAdapter

/**
 * Entry point for interstitial mediation.
 */
class AppNextInterstitialAdapter : AppnextInterstitialAdapter()
