/*
 * Reports the display size in density-independent pixels. It reads pixel sizes from the context's
 * display metrics and divides them by the screen density.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

import kotlin.math.roundToInt

internal class MintegralScreenSizeProvider {

    fun getScreenWidth(context: Context): Int {
        val screenWidthInPixels = getScreenWidthInPixels(context)
        val screenWidthInDips = pixelsToDips(context, screenWidthInPixels)
        return screenWidthInDips
    }

    fun getScreenHeight(context: Context): Int {
        val screenHeightInPixels = getScreenHeightInPixels(context)
        val screenHeightInDips = pixelsToDips(context, screenHeightInPixels)
        return screenHeightInDips
    }

    private fun getScreenWidthInPixels(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    private fun getScreenHeightInPixels(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Rounds to the nearest whole dip: 1080 px at density 2.625 is 411.43, which becomes 411.
     */
    private fun pixelsToDips(context: Context, pixels: Int): Int {
        val density = context.resources.displayMetrics.density
        return (pixels / density).roundToInt()
    }
}
