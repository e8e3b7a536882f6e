/*
 * Places the AdMob MediaView inside the host's MediaView through an AdMobMediaViewContainer built
 * with the ad's aspect ratio, and removes that container again. Unwrapping finds the container
 * only by ADMOB_MEDIA_VIEW_CONTAINER_ID, so the id set while wrapping is required for it to be
 * removed.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.View
import android.widget.FrameLayout.LayoutParams
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaAspectRatioProvider
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaViewContainer
import com.yandex.mobile.ads.nativeads.MediaView

class AdMobMediaViewWrapper {

    private val mediaContainerAspectRatioProvider = AdMobMediaAspectRatioProvider()

    fun wrapAdMobMediaView(
        nativeAd: NativeAd,
        adMobMediaView: com.google.android.gms.ads.nativead.MediaView,
        yandexMediaView: MediaView
    ) {
        val context = yandexMediaView.context
        val mediaContainer = AdMobMediaViewContainer(
                context, mediaContainerAspectRatioProvider.getAspectRatio(nativeAd))

        mediaContainer.id = AdMobViewWrapper.ADMOB_MEDIA_VIEW_CONTAINER_ID
        // One LayoutParams instance is passed to both addView calls, so the container and the
        // AdMob MediaView share it.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        yandexMediaView.addView(mediaContainer, layoutParams)
        mediaContainer.addView(adMobMediaView, layoutParams)
    }

    fun unwrapAdMobMediaView(yandexMediaView: MediaView) {
        val mediaContainer = yandexMediaView.findViewById<View?>(
                AdMobViewWrapper.ADMOB_MEDIA_VIEW_CONTAINER_ID)
        // When nothing was wrapped the lookup returns null and nothing happens; only the container
        // is removed, and the AdMob MediaView stays inside it.
        mediaContainer?.let {
            yandexMediaView.removeView(it)
        }
    }

}
