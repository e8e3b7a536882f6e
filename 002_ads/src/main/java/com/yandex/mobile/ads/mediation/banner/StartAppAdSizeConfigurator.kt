/*
 * Chooses the banner size for a StartApp request from a server-supplied and a locally supplied
 * width and height, then checks that size against the screen. calculateAdSize reads all four
 * values through the parser. shouldUseServerAdSize then picks one pair. configureAdSize turns that
 * pair into an AdSize only when both values exist and fit the screen size from
 * StartAppScreenSizeProvider; otherwise the result is null.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser
import com.yandex.mobile.ads.mediation.base.StartAppScreenSizeProvider

internal class StartAppAdSizeConfigurator {

    private val startAppScreenSizeProvider = StartAppScreenSizeProvider()

    fun calculateAdSize(
        context: Context,
        mediationDataParser: StartAppMediationDataParser,
    ): AdSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()
        // The server pair is used only when all four values are present and it fits inside the
        // local pair. For example, local 320x100 with server 320x50 gives 320x50, while server
        // 728x90 falls back to local.
        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)) {
            configureAdSize(context, serverAdWidth, serverAdHeight)
        } else {
            configureAdSize(context, localAdWidth, localAdHeight)
        }
    }

    private fun shouldUseServerAdSize(
        serverAdWidth: Int?,
        serverAdHeight: Int?,
        localAdWidth: Int?,
        localAdHeight: Int?,
    ): Boolean =
        when {
            // Any missing value falls back to the local pair, which may itself be null and then
            // yields no size at all.
            serverAdWidth == null || serverAdHeight == null || localAdWidth == null || localAdHeight == null -> false
            localAdWidth < serverAdWidth -> false
            else -> localAdHeight >= serverAdHeight
        }

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): AdSize? =
        if (adWidth != null && adHeight != null && isAdInScreenBounds(context, adWidth, adHeight)) {
            AdSize(adWidth, adHeight)
        } else {
            null
        }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth = startAppScreenSizeProvider.getScreenWidth(context)
        val screenHeight = startAppScreenSizeProvider.getScreenHeight(context)
        // Both bounds are inclusive, so an ad exactly as large as the screen still passes.
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

}
