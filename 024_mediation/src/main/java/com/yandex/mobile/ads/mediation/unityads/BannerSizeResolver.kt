/*
 * Turns the width and height from the mediation extras into a Unity banner size. It returns null
 * when no complete pair is present or when the size does not fit the current screen in dp.
 * resolveBannerSize chooses which pair to use, and resolveSize checks it against the system
 * display metrics.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.content.res.Resources

import com.unity3d.services.banners.UnityBannerSize

import kotlin.math.roundToInt

internal class BannerSizeResolver(private val bannerSizeUtils: UnityAdsRegistry) {

    constructor() : this(bannerSizeUtils = UnityAdsRegistry())

    /**
     * Returns null if either dimension is missing. Otherwise the size is returned only when
     * fitsWithin accepts the screen size in dp, which is pixels divided by density and rounded:
     * 1080 px at density 2.75 gives 392.7, rounded to 393.
     */
    private fun resolveSize(width: Int?, height: Int?): UnityBannerSize? {
        if (width == null || height == null) return null
        val bannerSize = BannerSize(width, height)
        // The requested size must fit the screen measured in dp
        val displayMetrics = Resources.getSystem().displayMetrics
        if (!bannerSize.fitsWithin(
                (displayMetrics.widthPixels / displayMetrics.density).roundToInt(),
                (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
            )
        ) {
            return null
        }
        return UnityBannerSize(width, height)
    }

    fun resolveBannerSize(mediationDataParser: UnityAdsExtras): UnityBannerSize? {
        val parsedWidth = mediationDataParser.parsedWidth
        val parsedHeight = mediationDataParser.parsedHeight
        val width = mediationDataParser.width
        val height = mediationDataParser.height
        // The parsed pair is used only when both of its parts are present. With parsedWidth 320
        // and parsedHeight null, the raw width and height are resolved instead.
        return if (parsedWidth != null && parsedHeight != null) {
            resolveSize(parsedWidth, parsedHeight)
        } else {
            resolveSize(width, height)
        }
    }

}
