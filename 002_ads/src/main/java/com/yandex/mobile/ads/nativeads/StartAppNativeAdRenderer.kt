/*
 * Prepares a bound native ad view for a StartApp ad and tears it down again. render puts the
 * provider's bitmap into the media view, then registers the ad. clean unwraps the media view first
 * and then unregisters the ad.
 */
package com.yandex.mobile.ads.nativeads

import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener
import com.yandex.mobile.ads.mediation.nativeads.StartAppImageProvider
import com.yandex.mobile.ads.mediation.nativeads.StartAppMediaViewWrapper

class StartAppNativeAdRenderer(nativeAdDisplayListener: NativeAdDisplayListener) {

    private val startAppMediaViewWrapper = StartAppMediaViewWrapper()
    private val startAppNativeAdDetailsRegister = StartAppNativeAdDetailsRegister(nativeAdDisplayListener)

    fun render(
        viewBinder: NativeAdViewBinder,
        nativeAdDetails: NativeAdDetails,
        startAppImageProvider: StartAppImageProvider
    ) {
        val mediaView = viewBinder.mediaView
        val mediaViewImage = startAppImageProvider.imageBitmap
        // If either the media view or the bitmap is missing, the image step is skipped but
        // registration still happens.
        if (mediaView != null && mediaViewImage != null) {
            startAppMediaViewWrapper.wrapStartAppImageIntoMediaView(mediaView, mediaViewImage)
        }

        startAppNativeAdDetailsRegister.register(viewBinder, nativeAdDetails)
    }

    fun clean(viewBinder: NativeAdViewBinder, nativeAdDetails: NativeAdDetails) {
        // Unwrapping is skipped when the binder has no media view; unregistering always runs.
        viewBinder.mediaView?.let { startAppMediaViewWrapper.unwrapStartAppImageFromMediaView(it) }
        startAppNativeAdDetailsRegister.unregister(viewBinder, nativeAdDetails)
    }

}
