/*
 * Declares the banner contract: the loaded BannerView, its teardown, the placement to load, and
 * the events the load reports.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.view.View
import com.unity3d.services.banners.BannerView

interface BannerAd {

    val bannerView: BannerView?

    fun destroy()

    class BannerParams(val placementId: String)

    interface BannerAdEventListener {
        fun onAdLoaded(view: View)
        fun onAdFailedToLoad(errorMessage: String?)
        fun onAdImpression()
        fun onAdClicked()
        fun onAdLeftApplication()
    }
}
