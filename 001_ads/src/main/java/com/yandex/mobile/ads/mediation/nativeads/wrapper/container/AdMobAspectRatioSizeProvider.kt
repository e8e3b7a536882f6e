/*
 * Converts a height to a width, or a width to a height, with one fixed width-to-height ratio, and
 * uses 16:9 when the given ratio is zero.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import kotlin.math.roundToInt

internal class AdMobAspectRatioSizeProvider(
    aspectRatio: Float,
) {
    private val aspectRatio = if (aspectRatio == 0f) {
        DEFAULT_ASPECT_RATIO
    } else {
        aspectRatio
    }

    fun getWidth(height: Int): Int = (height * aspectRatio).roundToInt()

    /**
     * For example, width 320 with the 16:9 default gives 320 / 1.778 = 180 after rounding.
     */
    fun getHeight(width: Int): Int = (width / aspectRatio).roundToInt()

    companion object {
        /**
         *  Fallback 16:9 aspect ratio used when none is given.
         */
        private const val DEFAULT_ASPECT_RATIO = 16f / 9f
    }
}
