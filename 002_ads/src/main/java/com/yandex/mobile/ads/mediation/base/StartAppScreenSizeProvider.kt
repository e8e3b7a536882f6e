/*
 * Gives the device screen width and height in density-independent pixels, dividing the pixel sizes
 * from the context's display metrics by the screen density.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import kotlin.math.roundToInt

internal class StartAppScreenSizeProvider {

    private fun getScreenWidthInPixels(context: Context) = context.resources.displayMetrics.widthPixels

    private fun getScreenHeightInPixels(context: Context) = context.resources.displayMetrics.heightPixels

    /**
     * Rounds to the nearest whole value: 1080 pixels at density 2.625 gives 411.43, returned as
     * 411.
     */
    private fun pixelsToDips(context: Context, pixels: Int) = (pixels / context.resources.displayMetrics.density).roundToInt()

    fun getScreenWidth(context: Context) = pixelsToDips(context, getScreenWidthInPixels(context))

    fun getScreenHeight(context: Context) = pixelsToDips(context, getScreenHeightInPixels(context))
}
