package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralScreenSizeProvider

/**
 * Ad Size Configurator for Mintegral Adapter
 *
 * Handles ad size calculation and validation against screen bounds.
 * Ensures that the configured ad size fits within the device screen dimensions.
 */
internal class MintegralAdSizeConfigurator(
    private val mintegralScreenSizeProvider: MintegralScreenSizeProvider = MintegralScreenSizeProvider()
) {

    /**
     * Checks if the server-provided ad size should be used.
     *
     * @param serverAdWidth Server-provided width
     * @param serverAdHeight Server-provided height
     * @return `true` if both server width and height are available, `false` otherwise
     */
    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean {
        // Both values must be non-null; a lone server width or height does not count, so the local
        // pair is used whole and never mixed with half a server size.
        return serverAdWidth != null && serverAdHeight != null
    }

    /**
     * Creates an AdSize from width and height if it fits within screen bounds.
     *
     * @param context Application context
     * @param adWidth Ad width
     * @param adHeight Ad height
     * @return AdSize if valid and fits screen, `null` otherwise
     */
    private fun configureAdSize(
        context: Context,
        adWidth: Int?,
        adHeight: Int?
    ): AdSize? {
        // Any null dimension gives null without reading screen size. Only upper bounds are
        // checked, inclusively, so a width equal to the screen width passes.
        return if (adWidth != null && adHeight != null && isAdInScreenBounds(context, adWidth, adHeight)) {
            AdSize.inlineSize(adWidth, adHeight)
        } else {
            null
        }
    }

    /**
     * Validates if the ad size fits within the screen bounds.
     *
     * @param context Application context
     * @param adWidth Ad width
     * @param adHeight Ad height
     * @return `true` if ad fits within screen dimensions
     */
    private fun isAdInScreenBounds(
        context: Context,
        adWidth: Int,
        adHeight: Int
    ): Boolean = adWidth <= mintegralScreenSizeProvider.getScreenWidth(context) &&
        adHeight <= mintegralScreenSizeProvider.getScreenHeight(context)

    /**
     * Calculates the appropriate ad size for the banner, prioritizing server-provided size
     * over local configuration.
     *
     * The calculation follows this priority:
     * 1. Server-provided ad size, if both width and height are available
     *    (`null` if it does not fit the screen; local size is not tried then)
     * 2. Otherwise the local ad size from configuration (if valid)
     * 3. null (if neither is available or the chosen size is not valid)
     *
     * All sizes must fit within the device screen bounds.
     *
     * @param context Application context
     * @param mediationDataParser Parser for extracting size data from server and local extras
     * @return Validated AdSize that fits within screen bounds, or `null` if no valid size is available
     */
    fun calculateAdSize(
        context: Context,
        mediationDataParser: MintegralMediationDataParser
    ): AdSize? {
        // Parse server-provided ad dimensions
        val mediationServerAdWidth = mediationDataParser.parseServerAdWidth()
        val mediationServerAdHeight = mediationDataParser.parseServerAdHeight()

        // Parse local ad dimensions from configuration
        val mediationLocalAdWidth = mediationDataParser.parseLocalAdWidth()
        val mediationLocalAdHeight = mediationDataParser.parseLocalAdHeight()

        // Once a full server size is present, the local size is ignored even when the server size
        // is too big for the screen; the result is then null.
        return if (shouldUseServerAdSize(mediationServerAdWidth, mediationServerAdHeight)) {
            // Priority 1: Use server-provided ad size if available
            configureAdSize(context, mediationServerAdWidth, mediationServerAdHeight)
        } else {
            // Priority 2: Fall back to local configuration size
            configureAdSize(context, mediationLocalAdWidth, mediationLocalAdHeight)
        }
    }
}
