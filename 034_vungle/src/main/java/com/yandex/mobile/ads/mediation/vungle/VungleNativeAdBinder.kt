/*
 * Binds a loaded Vungle native ad to the mediation native ad views. bindNativeAd inserts a freshly
 * created media view into the provided media container under a fixed id, registers the root and
 * the non-null asset views for interaction, and makes the icon and media views visible.
 * unbindNativeAd undoes this by clearing click listeners, forgetting the bound media view and
 * removing the inserted view by that id. destroy unregisters the SDK ad and removes its listener.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider

internal class VungleNativeAdBinder(
    private val holder: VungleNativeAdHolder,
    private val assets: MediatedNativeAdAssets,
    private val renderer: VungleNativeAdRenderer,
) : MediatedNativeAd {

    companion object {
        /**
         * Fixed id given to the inserted media view so unbindNativeAd can find and remove it.
         */
        private const val MEDIA_VIEW_ID = 2310
    }

    override val mediatedNativeAdAssets get() = assets

    override fun bindNativeAd(mediatedNativeAdViewProvider: MediatedNativeAdViewProvider) {
        val context: Context = mediatedNativeAdViewProvider.nativeAdView.context

        mediatedNativeAdViewProvider.mediaView?.let {
            renderer.holder.mediaViewProvider.createMediaView(context).apply {
                id = MEDIA_VIEW_ID
                it.addView(
                    this,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }

        // Views the layout lacks are null here and get filtered out before registration.
        val clickableViews = listOf(
            mediatedNativeAdViewProvider.nativeAdView,
            mediatedNativeAdViewProvider.bodyView,
            mediatedNativeAdViewProvider.callToActionView,
            mediatedNativeAdViewProvider.iconView,
            mediatedNativeAdViewProvider.mediaView,
            mediatedNativeAdViewProvider.titleView,
        )

        // Throws if nativeAdView is not a FrameLayout or if mediaViewProvider.boundMediaView is
        // null.
        renderer.holder.nativeAd.registerViewForInteraction(
            mediatedNativeAdViewProvider.nativeAdView as FrameLayout,
            requireNotNull(renderer.holder.mediaViewProvider.boundMediaView),
            mediatedNativeAdViewProvider.iconView,
            clickableViews.filterNotNull(),
        )

        mediatedNativeAdViewProvider.iconView?.visibility = View.VISIBLE
        mediatedNativeAdViewProvider.mediaView?.visibility = View.VISIBLE
    }

    override fun unbindNativeAd(mediatedNativeAdViewProvider: MediatedNativeAdViewProvider) {
        val clickableViews = listOf(
            mediatedNativeAdViewProvider.nativeAdView,
            mediatedNativeAdViewProvider.bodyView,
            mediatedNativeAdViewProvider.callToActionView,
            mediatedNativeAdViewProvider.iconView,
            mediatedNativeAdViewProvider.mediaView,
            mediatedNativeAdViewProvider.titleView,
        )

        // Clears click listeners on every non-null asset view, including the root view.
        clickableViews.filterNotNull().forEach { it.setOnClickListener(null) }
        renderer.holder.mediaViewProvider.boundMediaView = null
        mediatedNativeAdViewProvider.mediaView
            ?.findViewById<View>(MEDIA_VIEW_ID)
            ?.let { mediatedNativeAdViewProvider.mediaView?.removeView(it) }
    }

    /**
     * Uses the constructor holder rather than renderer.holder, which bind and unbind use.
     */
    override fun destroy() {
        holder.nativeAd.unregisterView()
        holder.nativeAd.setAdListener(null)
    }
}
