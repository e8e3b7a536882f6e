package com.yandex.mobile.ads.mediation.rewarded

/**
 * Digital Turbine rewarded ad adapter.
 */
class DigitalTurbineRewardedAdapter : com.yandex.mobile.ads.mediation.digitalturbine.DtRewardedAdapter()
