package com.yandex.mobile.ads.mediation.nativeads

/**
 * Mintegral native ad adapter.
 */
class MintegralNativeAdapter : com.yandex.mobile.ads.mediation.mintegral.MintegralNativeAdapter()
