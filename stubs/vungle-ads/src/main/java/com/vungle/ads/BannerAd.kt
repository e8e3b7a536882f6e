// Stand-in for the Vungle SDK 7.x (com.vungle.ads): only the members the adapters call; no network.
package com.vungle.ads

import android.content.Context
import android.widget.RelativeLayout

class VungleAdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = VungleAdSize(320, 50)

        @JvmField
        val BANNER_SHORT = VungleAdSize(300, 50)

        fun getAdSizeWithWidthAndHeight(width: Int, height: Int) = VungleAdSize(width, height)
    }
}

class BannerAd(context: Context, placementId: String, val adSize: VungleAdSize) : BaseAd(context, placementId) {
    private var bannerView: BannerView? = null

    fun getBannerView(): BannerView? {
        if (canPlayAd() && bannerView == null) {
            bannerView = BannerView(context) { listener?.onAdImpression(this) }
        }
        return bannerView
    }
}

/** The banner's view: it reports the impression once it is attached to a window. */
class BannerView(context: Context, private val onShown: () -> Unit) : RelativeLayout(context) {
    private var shown = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!shown) {
            shown = true
            onShown()
        }
    }
}
