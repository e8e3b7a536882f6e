package com.yandex.mobile.ads.mediation.appopenad

/**
 * Mintegral app open ad adapter.
 */
class MintegralAppOpenAdapter : com.yandex.mobile.ads.mediation.mintegral.MintegralAppOpenAdapter()
