package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.mediation.appnext.AppnextNativeAdapter

/**
 * Entry point for native mediation.
 */
class AppNextNativeAdapter : AppnextNativeAdapter()
