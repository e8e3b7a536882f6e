package com.yandex.mobile.ads.mediation.interstitial

/**
 * Digital Turbine interstitial ad adapter.
 */
class DigitalTurbineInterstitialAdapter : com.yandex.mobile.ads.mediation.digitalturbine.DtInterstitialAdapter()
