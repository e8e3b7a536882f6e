/*
 * Picks the AppLovin banner size for a request. Server-supplied width and height are used only
 * when both are present; otherwise the local pair is used. The chosen pair must fit within the
 * screen and is then mapped by the converter to the largest AppLovin format it can hold, or to
 * null.
 */
package com.yandex.mobile.ads.mediation.banner.size

import android.content.Context

import com.applovin.sdk.AppLovinAdSize
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinScreenSizeProvider

internal class AppLovinAdSizeConfigurator {

    private val appLovinAdSizeConverter = AppLovinAdSizeConverter()
    private val appLovinScreenSizeProvider = AppLovinScreenSizeProvider()

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean {
        return serverAdWidth != null && serverAdHeight != null
    }

    /**
     * Returns null if either dimension is null or the size exceeds the screen. Otherwise it
     * returns the converter's result, which may itself be null.
     */
    private fun calculateAdSize(context: Context, adWidth: Int?, adHeight: Int?): AppLovinAdSize? {
        return adHeight?.let {
            adWidth?.let {
                if (isAdInScreenBounds(context, adWidth, adHeight)) {
                    appLovinAdSizeConverter.convertToAppLovinAdSize(adWidth, adHeight)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Each ad dimension must be at most the matching screen dimension. A size equal to the screen
     * counts as fitting.
     */
    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth = appLovinScreenSizeProvider.getScreenWidth(context)
        val screenHeight = appLovinScreenSizeProvider.getScreenHeight(context)
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

    fun calculateAdSize(
        context: Context,
        mediationDataParser: AppLovinMediationDataParser,
    ): AppLovinAdSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        // A server pair with one value missing is ignored entirely. For example, a server width of
        // 320 with no server height falls back to the local width and height, and null is returned
        // if the local pair is also incomplete.
        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight)) {
            calculateAdSize(context, serverAdWidth, serverAdHeight)
        } else {
            calculateAdSize(context, localAdWidth, localAdHeight)
        }
    }
}
