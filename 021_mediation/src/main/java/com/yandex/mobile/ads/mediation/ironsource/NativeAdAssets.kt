/*
 * Exposes a LevelPlay native ad's text fields and icon as NativeAdData. Each getter reads the ad
 * on every access, so the values follow the ad object rather than a snapshot taken at
 * construction.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface
import com.yandex.mobile.ads.mediation.ironsource.NativeAdHolderContract.NativeAdData

class NativeAdAssets(
    private val nativeAd: LevelPlayNativeAd,
) : NativeAdData {
    override val title: String?
        get() = nativeAd.title

    override val advertiser: String?
        get() = nativeAd.advertiser

    override val body: String?
        get() = nativeAd.body

    override val callToAction: String?
        get() = nativeAd.callToAction

    override val icon: NativeAdDataInterface.Image?
        get() = nativeAd.icon
}
