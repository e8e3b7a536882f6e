/*
 * Builds a Unity Ads BannerView for an activity, placement and size, so the adapter gets its views
 * through a replaceable factory.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

/**
 * @suppress
 */
class UnityAdsBannerAdFactory {

    fun createBannerAd(activity: Activity, placementId: String, adSize: UnityBannerSize): BannerView {
        return BannerView(activity, placementId, adSize)
    }
}
