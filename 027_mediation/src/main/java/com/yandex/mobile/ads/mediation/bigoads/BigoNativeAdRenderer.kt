/*
 * Attaches a Bigo native ad to the host's views and detaches it again. bindView inserts Bigo's
 * media view and ad options view into the host containers and then binds the ad. unbindView
 * unbinds the ad first and then removes those views.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.widget.FrameLayout
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider

internal class BigoNativeAdRenderer(
    private val nativeAd: NativeAdBinder,
    private val bigoAdsMediaViewWrapper: BigoMediaViewWrapper,
    private val bigoAdsAdOptionsViewWrapper: BigoAdOptionsViewWrapper
) {
    fun bindView(viewProvider: MediatedNativeAdViewProvider) {
        val context = viewProvider.nativeAdView.context

        val mediaView = viewProvider.mediaView
        // The Bigo media view is created only when the host supplies a media view container.
        if (mediaView != null) {
            bigoAdsMediaViewWrapper.addMediaView(
                nativeAd.getMediaViewHolder().createView(context),
                mediaView,
            )
        }

        val adView = viewProvider.nativeAdView
        // Ad options are added only for a FrameLayout root, the same check unbindView uses before
        // removing them.
        if (adView is FrameLayout) {
            val adOptionsView = nativeAd.getAdOptionsViewHolder().createView(context)

            bigoAdsAdOptionsViewWrapper.addAdOptionsView(
                adOptionsView,
                adView,
                viewProvider.feedbackView,
            )
        }

        nativeAd.bind(NativeViewProvider.from(viewProvider))
    }

    fun unbindView(viewProvider: MediatedNativeAdViewProvider) {
        nativeAd.unbind(NativeViewProvider.from(viewProvider))

        viewProvider.mediaView?.let { mediaView ->
            bigoAdsMediaViewWrapper.removeMediaView(mediaView)
        }

        if (viewProvider.nativeAdView is FrameLayout) {
            bigoAdsAdOptionsViewWrapper.removeAdOptionsView(
                viewProvider.nativeAdView as FrameLayout
            )
        }
    }
}
