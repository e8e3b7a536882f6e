/*
 * Converts the current display's width or height from pixels to density-independent pixels, with
 * both getters sharing one rounding conversion.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/**
 * Provider for calculating screen sizes in dips
 */
internal class VungleScreenSizeProvider {

    fun getScreenWidth(context: Context): Int {
        val displayMetrics = context.getDisplayMetrics()
        return pixelsToDips(displayMetrics.widthPixels, displayMetrics)
    }

    fun getScreenHeight(context: Context): Int {
        val displayMetrics = context.getDisplayMetrics()
        return pixelsToDips(displayMetrics.heightPixels, displayMetrics)
    }

    private fun Context.getDisplayMetrics(): DisplayMetrics {
        return resources.displayMetrics
    }

    private fun pixelsToDips(pixels: Int, displayMetrics: DisplayMetrics): Int {
        val density = displayMetrics.density
        // Zero density would make the division infinite, so 0 is returned instead; otherwise 1080
        // px at density 2.75 gives 392.7, rounded to 393 dp.
        return if (density == 0f) {
            0
        } else {
            (pixels.toFloat() / density).roundToInt()
        }
    }
}
