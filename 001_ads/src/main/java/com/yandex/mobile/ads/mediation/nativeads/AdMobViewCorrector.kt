/*
 * Inserts the AdMob NativeAdView into the view hierarchy of the host's ad view, and removes it
 * again, choosing the wrapper by the ad view's runtime type. A FrameLayout gets the NativeAdView
 * added as a child, while any other view is moved into a NativeAdView inside a new wrapping frame.
 * cleanAdView picks its wrapper the same way, so it must get the same view that was passed to
 * correctAdView.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobCustomViewWrapper
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobFrameLayoutWrapper
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapperProvider

class AdMobViewCorrector {

    private val wrapperProvider = AdMobViewWrapperProvider()

    fun correctAdView(
        adView: View,
        adMobView: NativeAdView,
        mediationDataParser: AdMobMediationDataParser
    ) {
        val adMobWrapper = wrapperProvider.getAdMobWrapper(adView)
        if (adMobWrapper is AdMobCustomViewWrapper) {
            adMobWrapper.wrapAdView(adView, adMobView, mediationDataParser)
        } else if (adMobWrapper is AdMobFrameLayoutWrapper){
            // The provider returns this wrapper only for a FrameLayout, so this check only narrows
            // the type for the generic call.
            if (adView is FrameLayout) {
                adMobWrapper.wrapAdView(adView, adMobView, mediationDataParser)
            }
        }
    }

    fun cleanAdView(adView: View) {
        val adMobWrapper = wrapperProvider.getAdMobWrapper(adView)
        if (adMobWrapper is AdMobCustomViewWrapper) {
            adMobWrapper.unwrapAdView(adView)
        } else if (adMobWrapper is AdMobFrameLayoutWrapper){
            if (adView is FrameLayout) {
                adMobWrapper.unwrapAdView(adView)
            }
        }
    }
}
