/*
 * Picks a width-to-height ratio for an AdMob native ad's media area. It prefers the video's ratio
 * when the media content has video, and otherwise uses the first image's intrinsic size. When
 * neither yields a usable ratio, it falls back to 16:9.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd

internal class AdMobMediaAspectRatioProvider {
    private fun getFirstImageAspectRatio(unifiedNativeAd: NativeAd): Float? {
        return unifiedNativeAd.images.firstOrNull()?.drawable?.let(::getDrawableAspectRatio)
    }

    private fun getDrawableAspectRatio(drawable: Drawable): Float? {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        // A drawable without intrinsic size reports -1, so a non-positive dimension yields null
        // rather than a zero or negative ratio.
        return if (width > 0 && height > 0) {
            width.toFloat() / height
        } else {
            null
        }
    }

    fun getAspectRatio(nativeAd: NativeAd): Float {
        // A video ratio of 0 is non-null, so it stops the fallback to the image here; the zero
        // check below then replaces it with the default.
        val aspectRatio = nativeAd.mediaContent
            ?.takeIf(MediaContent::hasVideoContent)
            ?.aspectRatio
            ?: getFirstImageAspectRatio(
                unifiedNativeAd = nativeAd,
            )

        return aspectRatio
            ?.takeIf { it != 0f }
            ?: DEFAULT_ASPECT_RATIO
    }

    companion object {
        /**
         *  Fallback 16:9 aspect ratio used when the ad provides none.
         */
        private const val DEFAULT_ASPECT_RATIO = 16f / 9f
    }
}
