/*
 * Wraps one loaded LevelPlay native ad for display. bindView fills a NativeAdLayout with the
 * caller's title, advertiser, body, call-to-action, icon and media views, and registers the ad
 * with that layout once. unbindView drops both cached views so the next bindView works with new
 * ones, and destroy releases the SDK ad.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.content.Context
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.yandex.mobile.ads.mediation.ironsource.NativeAdHolderContract.NativeAdData

/**
 * Holds one native ad. Views are created lazily through InstallableViewHolder and are created again after
 * unbindView clears them.
 */
class NativeAdHolder(
    private val nativeAd: LevelPlayNativeAd,
    override val assets: NativeAdData,
    private val nativeAdListener: LevelPlayNativeAdListener,
) : NativeAdHolderContract {
    override val layoutHolder = InstallableViewHolder(::createLayout)
    override val mediaViewHolder = InstallableViewHolder(::createMediaView)
    /**
     * registerNativeAdViews runs at most once per layout; unbindView clears the layout and resets
     * this flag.
     */
    private var viewsRegistered = false

    override fun bindView(adViewProvider: NativeViewProvider) {
        val mediaView = mediaViewHolder.getCachedView()

        // The listener is set before the layout check, so it is attached even when no layout is
        // cached and the method returns early.
        nativeAd.setListener(nativeAdListener)
        val layout = layoutHolder.getCachedView() ?: return
        // The media view may be null when none is cached, and it is passed to the layout as is.
        layout.setMediaView(mediaView)

        layout.setTitleView(adViewProvider.titleView)
        layout.setAdvertiserView(adViewProvider.sponsoredView)
        layout.setBodyView(adViewProvider.bodyView)
        layout.setCallToActionView(adViewProvider.callToActionView)
        layout.setIconView(adViewProvider.iconView)

        // A second bindView on the same layout updates the view slots but skips registration.
        if (!viewsRegistered) {
            layout.registerNativeAdViews(nativeAd)
            viewsRegistered = true
        }
    }

    override fun unbindView(adViewProvider: NativeViewProvider) {
        layoutHolder.clearCachedView()
        mediaViewHolder.clearCachedView()
        viewsRegistered = false
    }

    override fun destroy() {
        nativeAd.destroyAd()
    }

    private fun createLayout(context: Context): NativeAdLayout {
        return NativeAdLayout(context)
    }

    private fun createMediaView(context: Context): LevelPlayMediaView {
        return LevelPlayMediaView(context)
    }
}
