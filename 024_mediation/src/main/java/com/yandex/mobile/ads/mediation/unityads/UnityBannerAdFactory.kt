package com.yandex.mobile.ads.mediation.unityads

import android.app.Activity

import com.unity3d.services.banners.UnityBannerSize

/**
 * Each banner gets its own new BannerViewFactory instance.
 */
internal class UnityBannerAdFactory : BannerFactory {

    override fun createBanner(activity: Activity, size: UnityBannerSize): UnityBannerAd {
        return UnityBannerAd(activity, size, BannerViewFactory())
    }

}
