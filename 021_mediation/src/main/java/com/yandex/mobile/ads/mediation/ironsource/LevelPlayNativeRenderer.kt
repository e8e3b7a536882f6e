/*
 * Puts a LevelPlay native ad into the host's native ad view and takes it out again. Binding
 * inflates the fallback layout, inflates the ad data into the media view when there is one,
 * attaches the layout to the host view and turns off clicks on the layout. Unbinding reverses the
 * attachment and removes the inflated media child.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.view.View
import android.widget.FrameLayout
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider

internal class LevelPlayNativeRenderer(
    private val nativeAd: NativeAdHolderContract,
    private val mediaViewWrapper: MediaViewAttacher,
    private val viewCorrector: AdViewHelper,
    private val postBindViewCorrector: SettingsMarker,
) {
    fun bindNativeAdView(provider: MediatedNativeAdViewProvider) {
        val context = provider.nativeAdView.context
        // The cast assumes the fallback data always inflates a FrameLayout; any other view type
        // throws ClassCastException.
        val adLayout = nativeAd.layoutHolder.inflate(context) as FrameLayout

        provider.mediaView?.let { mediaView ->
            nativeAd.mediaViewHolder
                .inflate(context)
                .also { mediaViewWrapper.attachMediaView(it, mediaView) }
        }

        viewCorrector.attachToLayout(provider.nativeAdView, adLayout)

        nativeAd.bindView(NativeViewProvider(provider))

        // Clicks are turned off on the outer layout and, for a NativeAdLayout, on its first child
        // when that child is a FrameLayout.
        adLayout.isClickable = false
        if (adLayout is NativeAdLayout && adLayout.childCount > 0) {
            (adLayout.getChildAt(0) as? FrameLayout)?.isClickable = false
        }
    }

    fun unbindNativeAdView(provider: MediatedNativeAdViewProvider) {
        nativeAd.unbindView(NativeViewProvider(provider))

        viewCorrector.removeFromLayout(provider.nativeAdView)

        // Nothing is removed when the provider has no media view or no child with that id.
        provider.mediaView?.let { mediaView ->
            mediaView.findViewById<View>(2310)?.let { mediaView.removeView(it) }
        }
    }
}
