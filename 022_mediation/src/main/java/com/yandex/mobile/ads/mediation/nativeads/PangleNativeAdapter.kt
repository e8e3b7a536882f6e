package com.yandex.mobile.ads.mediation.nativeads

/**
 * The `PangleNativeAdapter` is used to load Pangle Native Ads.
 */
class PangleNativeAdapter : com.yandex.mobile.ads.mediation.pangle.PangleNativeAdapter()
