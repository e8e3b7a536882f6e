// Stand-in for the Vungle SDK 7.x (com.vungle.ads): only the members the adapters call; no network.
package com.vungle.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.vungle.ads.internal.ui.view.MediaView

/** A native ad whose texts name its placement; registered views report the impression, a click on them a click. */
class NativeAd(context: Context, placementId: String) : BaseAd(context, placementId) {
    private var clickableViews: Collection<View> = emptyList()

    fun getAdTitle(): String = "Ad for $placementId"

    fun getAdBodyText(): String = "Body of $placementId"

    fun getAdSponsoredText(): String = "Vungle"

    fun getAdCallToActionText(): String = "Install"

    fun getAdStarRating(): Double? = null

    fun registerViewForInteraction(rootView: FrameLayout, mediaView: MediaView, iconImageView: ImageView?, clickableViews: Collection<View>) {
        this.clickableViews = clickableViews
        clickableViews.forEach { view ->
            view.setOnClickListener {
                listener?.onAdClicked(this)
                listener?.onAdLeftApplication(this)
            }
        }
        VungleAds.main.post { listener?.onAdImpression(this) }
    }

    fun unregisterView() {
        clickableViews.forEach { it.setOnClickListener(null) }
        clickableViews = emptyList()
    }
}
