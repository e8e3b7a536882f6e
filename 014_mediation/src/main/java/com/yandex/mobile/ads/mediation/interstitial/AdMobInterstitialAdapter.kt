/*
 * Subclasses GoogleAdMobBaseAdapter with no overrides, so every behavior comes from that base.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.yandex.mobile.ads.mediation.google.GoogleAdMobBaseAdapter

class AdMobInterstitialAdapter : GoogleAdMobBaseAdapter()
