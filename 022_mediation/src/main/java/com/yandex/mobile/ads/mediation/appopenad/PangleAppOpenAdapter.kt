package com.yandex.mobile.ads.mediation.appopenad

/**
 * The `PangleAppOpenAdapter` is used to load Pangle App Open Ads.
 */
class PangleAppOpenAdapter : com.yandex.mobile.ads.mediation.pangle.PangleAppOpenAdapter()
