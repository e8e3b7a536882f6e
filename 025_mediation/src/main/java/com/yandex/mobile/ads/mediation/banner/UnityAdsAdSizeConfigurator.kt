/*
 * Picks the banner size for a Unity Ads request: a server width and height win when both are
 * present, otherwise the local pair is used. Whichever pair is chosen must be complete and fit
 * within the screen size reported by the injected provider, or no size is returned.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.unity3d.services.banners.UnityBannerSize
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser
import com.yandex.mobile.ads.mediation.base.UnityAdsScreenSizeProvider

/**
 * @suppress
 */
class UnityAdsAdSizeConfigurator @VisibleForTesting constructor(
    private val unityScreenSizeProvider: UnityAdsScreenSizeProvider = UnityAdsScreenSizeProvider(),
) {

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean {
        return serverAdWidth != null && serverAdHeight != null
    }

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): UnityBannerSize? {
        return if (adWidth != null && adHeight != null && isAdInScreenBounds(context, adWidth, adHeight)) {
            UnityBannerSize(adWidth, adHeight)
        } else {
            null
        }
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth = unityScreenSizeProvider.getScreenWidth(context)
        val screenHeight = unityScreenSizeProvider.getScreenHeight(context)

        // Both sides must fit; a 320x50 ad on a screen 300 wide fails because 320 > 300, so the
        // caller gets null.
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

    fun calculateAdSize(context: Context, mediationDataParser: UnityAdsMediationDataParser): UnityBannerSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        // Server values take priority only as a pair; a server width of 320 with no server height
        // falls back to the local values, and yields null if those are missing too.
        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight)) {
            configureAdSize(context, serverAdWidth, serverAdHeight)
        } else {
            configureAdSize(context, localAdWidth, localAdHeight)
        }
    }
}
