/*
 * Connects a loaded Bigo NativeAd to the views from a NativeViewProvider. The media and ad options
 * views come from ContextViewFactory instances held in CachedInstallableView holders, which are
 * also exposed through getters. bind reads the cached views, registers them with the SDK and shows
 * the sponsored and icon views when applicable. unbind clears both caches and the click listener,
 * and destroy releases the SDK ad.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdOptionsView
import sg.bigo.ads.api.MediaView
import sg.bigo.ads.api.NativeAd

class NativeAdBinder(
    private val nativeAd: NativeAd,
    assets: BigoNativeAdData,
    private val interactionListener: AdInteractionListener,
    installableMediaView: ContextViewFactory<MediaView>,
    installableAdOptionsView: ContextViewFactory<AdOptionsView>,
) : NativeAdBinderContract {

    private val assets: NativeAdBinderContract.NativeAdAssets = assets
    private val mediaViewHolder: CachedInstallableView<MediaView> = CachedInstallableView(installableMediaView)
    private val adOptionsViewHolder: CachedInstallableView<AdOptionsView> =
        CachedInstallableView(installableAdOptionsView)

    /**
     * NativeAdListener uses this constructor, which supplies factories creating a plain MediaView
     * and AdOptionsView for a given context.
     */
    constructor(
        nativeAd: NativeAd,
        assets: BigoNativeAdData,
        listener: AdInteractionListener
    ) : this(nativeAd, assets, listener, ContextViewFactory { context ->
        createMediaView(context)
    }, ContextViewFactory { context -> createAdOptionsView(context) })

    fun getAssets(): NativeAdBinderContract.NativeAdAssets {
        return assets
    }

    override fun bind(viewProvider: NativeViewProvider) {
        val mediaView = mediaViewHolder.cachedView
        val adOptionsView = adOptionsViewHolder.cachedView

        // Tapping the provider's clickable view clicks the ad options view, or its first child
        // when it is a ViewGroup with children.
        viewProvider.getClickableView()?.setOnClickListener {
            performClick(adOptionsView)
        }

        nativeAd.setAdInteractionListener(interactionListener)
        // The media container is cast to ViewGroup, so the provider must return one there or a
        // ClassCastException is thrown. Title, body and call to action are passed as the clickable
        // views.
        nativeAd.registerViewForInteraction(
            viewProvider.getMediaContainer() as ViewGroup,
            mediaView,
            viewProvider.getIconView(),
            adOptionsView,
            listOf(
                viewProvider.getTitleView(),
                viewProvider.getBodyView(),
                viewProvider.getCallToActionView()
            )
        )

        // These views are only ever made visible here and never hidden, so a reused view keeps any
        // visibility it already had.
        if (nativeAd.creativeType != NativeAd.CreativeType.UNKNOWN) {
            viewProvider.getSponsoredView()?.visibility = View.VISIBLE
        }

        if (nativeAd.hasIcon()) {
            viewProvider.getIconView()?.visibility = View.VISIBLE
        }

        // Numeric tags identify the asset views.
        viewProvider.getTitleView()?.setTag(2)
        viewProvider.getBodyView()?.setTag(6)
        viewProvider.getCallToActionView()?.setTag(7)
        viewProvider.getAdChoicesView()?.setTag(8)
    }

    override fun unbind(viewProvider: NativeViewProvider) {
        // Clearing the caches makes the holders yield new views on the next bind. Only the click
        // listener set in bind is removed.
        mediaViewHolder.clearCache()
        adOptionsViewHolder.clearCache()

        viewProvider.getClickableView()?.setOnClickListener(null)
    }

    override fun destroy() {
        nativeAd.destroy()
    }

    override fun getMediaViewHolder(): CachedInstallableView<MediaView> {
        return mediaViewHolder
    }

    override fun getAdOptionsViewHolder(): CachedInstallableView<AdOptionsView> {
        return adOptionsViewHolder
    }

    companion object {
        /**
         * Handles a null adOptionsView by doing nothing.
         */
        private fun performClick(adOptionsView: AdOptionsView?) {
            if (adOptionsView is ViewGroup && adOptionsView.childCount > 0) {
                adOptionsView.getChildAt(0).performClick()
            } else adOptionsView?.performClick()
        }

        private fun createMediaView(context: Context): MediaView {
            return MediaView(context)
        }

        private fun createAdOptionsView(context: Context): AdOptionsView {
            return AdOptionsView(context)
        }
    }
}
