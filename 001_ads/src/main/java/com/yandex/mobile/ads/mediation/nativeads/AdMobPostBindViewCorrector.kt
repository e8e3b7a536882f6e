/*
 * Makes a bound native ad view not clickable by setting isClickable to false on the view itself.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAdView

class AdMobPostBindViewCorrector {

    fun correctAdView(nativeAdView: NativeAdView) {
        nativeAdView.isClickable = NOT_CLICKABLE
    }

    companion object {
        private const val NOT_CLICKABLE = false
    }

}
