/*
 * Reports the screen's width and height in density-independent pixels by dividing raw pixels by
 * the display density and rounding.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import kotlin.math.roundToInt

class UnityAdsScreenSizeProvider {

    private fun getScreenWidthInPixels(context: Context): Int =
        context.resources.displayMetrics.widthPixels

    private fun getScreenHeightInPixels(context: Context): Int =
        context.resources.displayMetrics.heightPixels

    private fun pixelsToDips(context: Context, pixels: Int): Int =
        (pixels / context.resources.displayMetrics.density).roundToInt()

    fun getScreenWidth(context: Context): Int = pixelsToDips(context, getScreenWidthInPixels(context))

    fun getScreenHeight(context: Context): Int =
        pixelsToDips(context, getScreenHeightInPixels(context))
}
