/*
 * Function object that stores a loaded Pangle interstitial ad in the given
 * PangleInterstitialHolder.
 */
package com.yandex.mobile.ads.mediation.pangle

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd

internal class PangleInterstitialAdSetter(
    private val holder: PangleInterstitialHolder
) : (PAGInterstitialAd) -> Unit {
    override fun invoke(ad: PAGInterstitialAd) {
        holder.ad = ad
    }
}
