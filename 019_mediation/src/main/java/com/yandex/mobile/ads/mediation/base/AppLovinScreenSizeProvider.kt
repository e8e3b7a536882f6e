/*
 * Reports the current display size in density-independent pixels, taken from the context's
 * resource display metrics, so the result follows that context's configuration.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

import kotlin.math.roundToInt

internal class AppLovinScreenSizeProvider {

    private fun getScreenWidthInPixels(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    private fun getScreenHeightInPixels(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Divides by density and rounds to the nearest integer; for example, 1080 px at density 2.625
     * gives 411.43, reported as 411.
     */
    private fun pixelsToDips(context: Context, pixels: Int): Int {
        return (pixels / context.resources.displayMetrics.density).roundToInt()
    }

    @Suppress("unused")
    fun getScreenWidth(context: Context): Int {
        return pixelsToDips(context, getScreenWidthInPixels(context))
    }

    @Suppress("unused")
    fun getScreenHeight(context: Context): Int {
        return pixelsToDips(context, getScreenHeightInPixels(context))
    }

}
