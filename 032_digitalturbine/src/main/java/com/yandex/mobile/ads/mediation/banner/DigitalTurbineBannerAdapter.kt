package com.yandex.mobile.ads.mediation.banner

/**
 * Digital Turbine banner ad adapter.
 */
class DigitalTurbineBannerAdapter : com.yandex.mobile.ads.mediation.digitalturbine.DtBannerAdapter()
