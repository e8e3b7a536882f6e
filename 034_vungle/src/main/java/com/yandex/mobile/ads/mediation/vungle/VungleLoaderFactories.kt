package com.yandex.mobile.ads.mediation.vungle

import android.app.Activity
import android.content.Context
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ui.view.MediaView

class VungleRewardedLoaderFactory {
    fun create(context: Context) = VungleRewardedLoader(context, RewardedAdFactory.instance)
}

class VungleNativeLoaderFactory {
    fun create(activity: Activity, showCallback: NativeShowCallback) =
        VungleShowParams(activity, VungleNativeAdFactory(), showCallback)
}

/**
 * Hands the loaded native ad to its adapter, which reports it as the ad object.
 */
class NativeShowCallback(private val adapter: BaseVungleNativeAdapter) : (NativeAd) -> Unit {
    override fun invoke(nativeAd: NativeAd) {
        adapter.nativeAd = nativeAd
    }
}

fun interface MediaViewFactory {
    fun createMediaView(context: Context): MediaView
}

/**
 * Creates the media view through its factory and remembers it until the ad is unbound.
 */
class MediaViewProvider(private val factory: MediaViewFactory) {
    var boundMediaView: MediaView? = null

    fun createMediaView(context: Context): MediaView = factory.createMediaView(context).also { boundMediaView = it }
}

class NativeAdAssetsFactory
