/*
 * Exposes the interstitial adapter in this package; all behaviour comes from
 * InMobiInterstitialBase.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.yandex.mobile.ads.mediation.inmobi.InMobiInterstitialBase

class InMobiInterstitialAdapter : InMobiInterstitialBase() {
}
