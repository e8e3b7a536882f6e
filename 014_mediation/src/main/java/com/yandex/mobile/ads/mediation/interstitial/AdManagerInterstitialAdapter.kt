/*
 * Declares an empty subclass of AdManagerInterstitialNetwork, inheriting all its behavior
 * unchanged.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.yandex.mobile.ads.mediation.google.AdManagerInterstitialNetwork

class AdManagerInterstitialAdapter : AdManagerInterstitialNetwork()
