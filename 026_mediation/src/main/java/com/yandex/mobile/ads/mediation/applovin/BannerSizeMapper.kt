/*
 * Picks which fixed AppLovin banner size to request for a given width and height, or returns null
 * when none applies.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.applovin.sdk.AppLovinAdSize

class BannerSizeMapper(private val bannerSizeUtils: BannerSizeUtils = BannerSizeUtils()) {

    fun selectAdSize(
        providerWidth: Int?,
        providerHeight: Int?,
    ): AppLovinAdSize? {
        // Both dimensions are required. A requested size larger than the device screen gives null
        // before any supported size is checked.
        if (providerWidth == null || providerHeight == null) {
            return null
        }

        val bannerSize = BannerSize(providerWidth, providerHeight)
        val deviceWidth = bannerSizeUtils.getDeviceScreenWidth()
        val deviceHeight = bannerSizeUtils.getDeviceScreenHeight()

        if (!bannerSize.fitsWithin(deviceWidth, deviceHeight)) {
            return null
        }

        val sizeMap = mapOf(
            BANNER_SIZE to AppLovinAdSize.BANNER,
            LEADER_SIZE to AppLovinAdSize.LEADER,
            MREC_SIZE to AppLovinAdSize.MREC
        )

        // The areas are 16000 for BANNER, 65520 for LEADER and 75000 for MREC, so MREC wins when
        // all three pass fitsWithinBanner. With no candidates, maxByOrNull gives null.
        val suitableSizes = sizeMap.keys.filter { size ->
            bannerSizeUtils.fitsWithinBanner(bannerSize, size)
        }

        // The largest supported size that fits into the requested one
        val bestSize = suitableSizes.maxByOrNull { it.getArea() }
        return bestSize?.let { sizeMap[it] }
    }

    companion object {
        private val BANNER_SIZE = BannerSize(320, 50)
        private val LEADER_SIZE = BannerSize(728, 90)
        private val MREC_SIZE = BannerSize(300, 250)
    }
}
