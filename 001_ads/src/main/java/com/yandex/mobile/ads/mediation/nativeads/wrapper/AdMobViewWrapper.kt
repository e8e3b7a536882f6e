/*
 * Defines how a NativeAdView is put around or inside a host ad view and taken out again. The
 * shared ids tag the inserted views so that unwrapping can find them later, either by findViewById
 * or by checking a parent's id.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.View
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser

interface AdMobViewWrapper<T : View> {

    fun wrapAdView(
        adView: T,
        adMobView: NativeAdView,
        mediationDataParser: AdMobMediationDataParser
    )

    fun unwrapAdView(adView: T)

    companion object {
        const val ADMOB_VIEW_ID = 2309
        const val ADMOB_MEDIA_VIEW_CONTAINER_ID = 2310
        const val WRAPPING_FRAME_ID = 1997
    }

}
