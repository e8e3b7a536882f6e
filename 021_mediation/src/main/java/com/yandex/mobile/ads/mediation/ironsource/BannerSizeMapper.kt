/*
 * Maps a requested width and height to an ironSource banner size. It returns null when either
 * dimension is missing or when BannerSizeUtils says the request does not fit. For a fitting
 * request, a fixed list of four sizes is keyed by its dimensions. The key that BannerSizeUtils
 * picks is then mapped back to its ISBannerSize.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.ISBannerSize

internal class BannerSizeMapper(
    private val bannerSizeUtils: BannerSizeUtils = BannerSizeUtils(),
) {

    fun getBannerSize(width: Int?, height: Int?): ISBannerSize? {
        if (width == null || height == null) {
            return null
        }

        val requestedSize = BannerSize(width, height)

        return if (bannerSizeUtils.isBannerFitting(requestedSize)) {
            getBestBannerSize(requestedSize)
        } else {
            null
        }
    }

    private fun getBestBannerSize(requestedSize: BannerSize): ISBannerSize? {
        // The list is rebuilt on every call. If two entries had equal dimensions, associateBy
        // would keep the last one.
        val supportedSizes = listOf(
            ISBannerSize.BANNER,
            ISBannerSize.LARGE,
            ISBannerSize.RECTANGLE,
            ISBannerSize("SMART", 728, 90),
        )
            .associateBy { BannerSize(it.width, it.height) }

        // A null choice from findLargestSupportedSize yields null.
        return bannerSizeUtils.findLargestSupportedSize(requestedSize, supportedSizes.keys)
            ?.let { supportedSizes[it] }
    }
}
