/*
 * Picks banner sizes: a request must fit the screen in dp, and of the supported sizes that fit
 * inside the request the largest area wins, the first one on a tie.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.content.res.Resources

internal class BannerSizeUtils {

    fun isBannerFitting(requestedSize: BannerSize): Boolean {
        val metrics = Resources.getSystem().displayMetrics
        return requestedSize.fitsWithin(
            (metrics.widthPixels / metrics.density).toInt(),
            (metrics.heightPixels / metrics.density).toInt(),
        )
    }

    fun findLargestSupportedSize(requestedSize: BannerSize, supportedSizes: Collection<BannerSize>): BannerSize? =
        supportedSizes.filter(RequestedSizeFilter(requestedSize)).maxByOrNull { it.area }
}
