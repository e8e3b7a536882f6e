package com.yandex.mobile.ads.mediation.interstitial

/**
 * The `PangleInterstitialAdapter` is used to load Pangle Interstitial Ads.
 */
class PangleInterstitialAdapter : com.yandex.mobile.ads.mediation.pangle.PangleInterstitialAdapter()
