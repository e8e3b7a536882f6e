package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.mediation.google.AdManagerInterstitialNetwork

/**
 * Every behaviour is inherited from AdManagerInterstitialNetwork; being final, it cannot be
 * subclassed.
 */
class AdManagerNativeAdapter : AdManagerInterstitialNetwork()
