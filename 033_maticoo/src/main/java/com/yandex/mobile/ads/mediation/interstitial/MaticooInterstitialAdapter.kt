package com.yandex.mobile.ads.mediation.interstitial

/**
 * Maticoo interstitial adapter.
 */
class MaticooInterstitialAdapter : com.yandex.mobile.ads.mediation.maticoo.MaticooInterstitialAdapter()
