package com.yandex.mobile.ads.mediation.nativeads

/**
 * Maticoo native adapter.
 */
class MaticooNativeAdapter : com.yandex.mobile.ads.mediation.maticoo.MaticooNativeAdapter()
