/*
 * Binds web view media to native media views. Each overload either forwards to the base
 * MediaViewBinder or drives the MraidWebViewWrapper. That wrapper binds to a value's media data
 * and is unbound when a bare view or media view is bound.
 */
package com.yandex.mobile.ads.impl

import android.view.View
import com.monetization.ads.nativeads.CustomizableMediaView

internal class NativeMediaViewBinder(
    view: CustomizableMediaView,
    mraidWebViewAdapter: MraidWebViewAdapter,
    mediaViewRenderController: MediaViewRenderController,
    private val mraidWebViewWrapper: MraidWebViewWrapper<
            MraidWebView,
            MediaData,
            >,
) : MediaViewBinder<CustomizableMediaView>(
    view = view,
    mediaViewRenderController = mediaViewRenderController,
) {

    override fun bind(
        mediaView: CustomizableMediaView,
        mediaValue: MediaValue,
    ) {
        super.bind(mediaView, mediaValue)
        // Without media data only the base binding is done and the web view wrapper is left as it
        // is.
        val mediaData: MediaData = mediaValue.mediaData ?: return
        mraidWebViewWrapper.bind(mediaData)
    }

    override fun bind(mediaView: CustomizableMediaView) {
        // Binding a media view on its own detaches the web view wrapper instead of attaching
        // anything.
        mraidWebViewWrapper.unbind()
    }

    override fun bind(mediaValue: MediaValue) {
        // Nothing to prepare for the web view media value.
    }

    override val type: MediaViewBinder.Type
        get() {
            return MediaViewBinder.Type.WEB_VIEW
        }

    override fun bind(view: View) {
        mraidWebViewWrapper.unbind()
        super.bind(view)
    }

    override fun <C : Any> bind(
        asset: Asset<C>,
        viewConfigurator: ViewConfigurator<View>,
        value: Any?,
    ) {
        // A null value gives null media data, which is still passed to the wrapper with the asset
        // and configurator.
        val mediaValue = value as MediaValue?
        val mediaData: MediaData? = mediaValue?.mediaData
        mraidWebViewWrapper.bind(
            asset = asset,
            viewConfigurator = viewConfigurator,
            mediaData = mediaData,
        )
    }

    /**
     * Expects a CustomizableMediaView and a non-null MediaValue; any other argument makes the
     * casts throw.
     */
    override fun bind(view: View, value: Any?) {
        bind(
            view as CustomizableMediaView,
            value as MediaValue,
        )
    }

    override fun isBound(
        view: View,
        value: Any?,
    ): Boolean {
        // Whether the value is bound is decided by the wrapper for this media data alone, and null
        // media data is always reported as unbound.
        val mediaData = (value as MediaValue).mediaData
        return if (mediaData != null) {
            mraidWebViewWrapper.isBound(mediaData = mediaData)
        } else {
            false
        }
    }
}
