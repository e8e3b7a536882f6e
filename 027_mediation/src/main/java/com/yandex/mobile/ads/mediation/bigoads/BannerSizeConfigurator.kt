/*
 * Turns requested banner dimensions into one of five fixed Bigo AdSize constants. The
 * four-argument overload chooses which width and height pair to use. The two-argument overload
 * asks BannerSizeUtils whether the request can be shown, has it pick from the constants'
 * dimensions, and maps that pick back to its constant.
 */
package com.yandex.mobile.ads.mediation.bigoads

import sg.bigo.ads.api.AdSize

class BannerSizeConfigurator @JvmOverloads constructor(
    private val bannerSizeUtils: BannerSizeUtils = BannerSizeUtils()
) {

    // The server-provided size takes priority over the local one.
    fun selectBannerSize(
        serverWidth: Int?,
        serverHeight: Int?,
        localWidth: Int?,
        localHeight: Int?
    ): AdSize? {
        // Widths and heights are never mixed between sources. A server pair missing one value
        // falls back to the local pair as a whole.
        return if (serverWidth != null && serverHeight != null) {
            selectBannerSize(serverWidth, serverHeight)
        } else {
            selectBannerSize(localWidth, localHeight)
        }
    }

    fun selectBannerSize(width: Int?, height: Int?): AdSize? {
        return if (width != null && height != null) {
            val requested = BannerSize(width, height)
            // A rejected request returns null without any lookup.
            if (bannerSizeUtils.canDisplayBanner(requested)) {
                // The keys are built from each constant's own dimensions, so the BannerSize picked
                // from the key set always maps back to its constant.
                val sizes: Map<BannerSize, AdSize> = mapOf<BannerSize, AdSize>(
                    BannerSize(AdSize.BANNER.width, AdSize.BANNER.height) to AdSize.BANNER,
                    BannerSize(AdSize.MEDIUM_RECTANGLE.width, AdSize.MEDIUM_RECTANGLE.height) to AdSize.MEDIUM_RECTANGLE,
                    BannerSize(AdSize.LARGE_BANNER.width, AdSize.LARGE_BANNER.height) to AdSize.LARGE_BANNER,
                    BannerSize(AdSize.MOBILE_LARGE_LEADERBOARD.width, AdSize.MOBILE_LARGE_LEADERBOARD.height) to AdSize.MOBILE_LARGE_LEADERBOARD,
                    BannerSize(AdSize.LEADERBOARD.width, AdSize.LEADERBOARD.height) to AdSize.LEADERBOARD,
                )

                // A null result from findLargestSupportedSize also gives null.
                bannerSizeUtils.findLargestSupportedSize(requested, sizes.keys)
                    ?.let { bannerSize -> sizes[bannerSize] }
            } else {
                null
            }
        } else {
            null
        }
    }
}
