/*
 * Wraps a FrameLayout ad view by adding the NativeAdView as a full-size child tagged with
 * ADMOB_VIEW_ID. Unwrapping finds that child by the id, removes it and destroys it, and the ad
 * view keeps its own place in the hierarchy.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.View
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser

class AdMobFrameLayoutWrapper : AdMobViewWrapper<FrameLayout> {

    override fun wrapAdView(
        adView: FrameLayout,
        adMobView: NativeAdView,
        mediationDataParser: AdMobMediationDataParser
    ) {
        adMobView.id = AdMobViewWrapper.ADMOB_VIEW_ID
        // As the last child added, the NativeAdView is drawn above the ad view's existing
        // children.
        adView.addView(adMobView, configureLayoutParams(mediationDataParser))
    }

    override fun unwrapAdView(adView: FrameLayout) {
        val adMobNativeAdView = adView.findViewById<View>(AdMobViewWrapper.ADMOB_VIEW_ID)
        if (adMobNativeAdView is NativeAdView) {
            adView.removeView(adMobNativeAdView)
            adMobNativeAdView.destroy()
        }
    }

    private fun configureLayoutParams(
        mediationDataParser: AdMobMediationDataParser
    ): LayoutParams {
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).also {
            it.gravity = mediationDataParser.parseAdChoicesGravity()
        }
    }
}
