/*
 * Concrete interstitial adapter whose behaviour all comes from TapJoyInterstitialAdapterBase.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.yandex.mobile.ads.mediation.tapjoy.TapJoyInterstitialAdapterBase

class TapJoyInterstitialAdapter : TapJoyInterstitialAdapterBase()
