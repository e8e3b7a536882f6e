package com.yandex.mobile.ads.mediation.applovin

import android.content.res.Resources

/**
 * Screen size in dp and the fit of a supported banner size into the requested one.
 */
class BannerSizeUtils {

    fun getDeviceScreenWidth(): Int = Resources.getSystem().displayMetrics.let {
        (it.widthPixels / it.density).toInt()
    }

    fun getDeviceScreenHeight(): Int = Resources.getSystem().displayMetrics.let {
        (it.heightPixels / it.density).toInt()
    }

    fun fitsWithinBanner(requested: BannerSize, candidate: BannerSize): Boolean =
        candidate.fitsWithin(requested.width, requested.height)
}
