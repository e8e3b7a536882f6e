package com.yandex.mobile.ads.mediation.maticoo

import android.view.View
import com.maticoo.sdk.ad.banner.BannerAd

/**
 * One banner load: the SDK banner, which is also the view handed to the host.
 */
class BannerAdHolder(@JvmField val bannerAd: BannerAd) {
    @JvmField
    val adView: View = bannerAd
}
