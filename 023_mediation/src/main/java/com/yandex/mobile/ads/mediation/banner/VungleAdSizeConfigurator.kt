/*
 * Chooses the Vungle banner size for a load request from width and height values in the mediation
 * data. The server width and height are used only as a complete pair; otherwise the local pair is
 * used. The chosen pair must fit within the screen and is then matched against three fixed Vungle
 * sizes. The result is null if a dimension is missing, the pair exceeds the screen, or no Vungle
 * size fits inside it.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.vungle.warren.AdConfig.AdSize
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.base.VungleScreenSizeProvider

internal class VungleAdSizeConfigurator {

    private val screenSizeProvider = VungleScreenSizeProvider()

    /**
     * Both values must be present, so a server width without a server height sends the whole
     * decision to the local pair.
     */
    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean {
        return serverAdWidth != null && serverAdHeight != null
    }

    /**
     * No fallback happens here: if the selected pair is incomplete or too large for the screen,
     * the result is null even when the other pair would have fitted.
     */
    private fun Context.configureAdSize(adWidth: Int?, adHeight: Int?): AdSize? {
        return if (adWidth != null && adHeight != null) {
            if (isAdInScreenBounds(this, adWidth, adHeight)) {
                convertToVungleAdSize(adWidth, adHeight)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * The check is inclusive on both axes, so an ad exactly as wide and as tall as the screen
     * passes.
     */
    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth = screenSizeProvider.getScreenWidth(context)
        val screenHeight = screenSizeProvider.getScreenHeight(context)
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

    /* This function selects the closest value of vungle ad size by width and height.
    * */
    private fun convertToVungleAdSize(containerWidth: Int, containerHeight: Int): AdSize? =
        when {
            // Candidates are tried in a fixed order and the first one that fits wins. For example,
            // a container too narrow for BANNER_LEADERBOARD but at least as wide and tall as
            // BANNER gets BANNER.
            isFitInSize(containerWidth, containerHeight, AdSize.BANNER_LEADERBOARD) ->
                AdSize.BANNER_LEADERBOARD
            isFitInSize(containerWidth, containerHeight, AdSize.BANNER) ->
                AdSize.BANNER
            isFitInSize(containerWidth, containerHeight, AdSize.BANNER_SHORT) ->
                AdSize.BANNER_SHORT
            else -> null
        }

    /**
     * The container must be at least the size's height and at least its width; equal values count
     * as a fit.
     */
    private fun isFitInSize(containerWidth: Int, containerHeight: Int, size: AdSize): Boolean =
        containerHeight >= size.height && containerWidth >= size.width

    /**
     * Prefer server provided ad sizes.
     */
    fun calculateAdSize(
        context: Context,
        mediationDataParser: VungleMediationDataParser,
    ): AdSize? {
        // All four values are parsed before any choice is made, so a parser exception is not
        // caught here but reaches the caller.
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val locaAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight)) {
            context.configureAdSize(serverAdWidth, serverAdHeight)
        } else {
            context.configureAdSize(locaAdWidth, localAdHeight)
        }
    }
}
