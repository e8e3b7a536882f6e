/*
 * Makes the Mintegral interstitial adapter available in the interstitial package through an empty
 * subclass.
 */
package com.yandex.mobile.ads.mediation.interstitial

class MintegralInterstitialAdapter : com.yandex.mobile.ads.mediation.mintegral.MintegralInterstitialAdapter()
