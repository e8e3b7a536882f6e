/*
 * Maps a container's width and height to the largest AppLovin banner format it can hold. It tries
 * LEADER, then MREC, then BANNER, and returns null when none fits.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.applovin.sdk.AppLovinAdSize

class AppLovinAdSizeConverter {

    @Suppress("MagicNumber")
    fun convertToAppLovinAdSize(containerWidth: Int, containerHeight: Int): AppLovinAdSize? {
        // The check order makes larger formats win. For example, a width of 310 fails the 728
        // LEADER and 320 BANNER minimums, so only MREC can match, and only if the height is at
        // least MREC's height.
        return if (containerHeight >= AppLovinAdSize.LEADER.height && containerWidth >= MIN_LEADER_WIDTH) {
            AppLovinAdSize.LEADER
        } else if (containerHeight >= AppLovinAdSize.MREC.height && containerWidth >= MIN_MREC_WIDTH) {
            AppLovinAdSize.MREC
        } else if (containerHeight >= AppLovinAdSize.BANNER.height && containerWidth >= MIN_BANNER_WIDTH) {
            AppLovinAdSize.BANNER
        } else {
            null
        }
    }

    /**
     * Minimum widths are compared directly with containerWidth, so they must be in the same units
     * as the configurator's sizes.
     */
    companion object {
        @Suppress("MagicNumber")
        private const val MIN_BANNER_WIDTH = 320

        @Suppress("MagicNumber")
        private const val MIN_MREC_WIDTH = 300

        @Suppress("MagicNumber")
        private const val MIN_LEADER_WIDTH = 728
    }
}
