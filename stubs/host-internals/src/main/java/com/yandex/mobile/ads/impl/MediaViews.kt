// Stand-in for the host ads SDK internals: only the members its fragments call.
package com.yandex.mobile.ads.impl

import android.view.View
import com.monetization.ads.nativeads.CustomizableMediaView

/** A media asset's value: the web content it shows, if any. */
class MediaValue(val mediaData: MediaData?)

data class MediaData(val html: String)

class MraidWebView

class MraidWebViewAdapter

class MediaViewRenderController

class Asset<C : Any>(val name: String, val value: C)

fun interface ViewConfigurator<V : View> {
    fun configure(view: V)
}

/** Keeps the web content that is bound to its web view. */
class MraidWebViewWrapper<W, D>(val webView: W) {
    var boundData: D? = null
        private set

    fun bind(mediaData: D) {
        boundData = mediaData
    }

    fun unbind() {
        boundData = null
    }

    fun <C : Any> bind(asset: Asset<C>, viewConfigurator: ViewConfigurator<View>, mediaData: D?) {
        boundData = mediaData
    }

    fun isBound(mediaData: D): Boolean = boundData == mediaData
}

/** Binds a media asset to its view; subclasses bind the kinds of media they render. */
abstract class MediaViewBinder<V : CustomizableMediaView>(
    val view: V,
    val mediaViewRenderController: MediaViewRenderController,
) {
    enum class Type { WEB_VIEW, IMAGE, VIDEO }

    abstract val type: Type

    open fun bind(mediaView: V, mediaValue: MediaValue) {
        mediaView.tag = mediaValue
    }

    open fun bind(mediaView: V) {}

    open fun bind(mediaValue: MediaValue) {}

    open fun bind(view: View) {
        view.tag = null
    }

    open fun <C : Any> bind(asset: Asset<C>, viewConfigurator: ViewConfigurator<View>, value: Any?) {}

    open fun bind(view: View, value: Any?) {}

    open fun isBound(view: View, value: Any?): Boolean = view.tag == value
}
