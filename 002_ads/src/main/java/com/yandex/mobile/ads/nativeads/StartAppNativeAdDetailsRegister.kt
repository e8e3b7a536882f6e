/*
 * Attaches a StartApp native ad to a bound view hierarchy and later detaches it, building the
 * clickable-views list the same way each time. register hands the root view, the clickable views
 * and the display listener to the SDK. unregister releases the view through the SDK and then
 * clears click listeners itself.
 */
package com.yandex.mobile.ads.nativeads

import android.view.View
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener
import com.startapp.sdk.ads.nativead.NativeAdInterface

internal class StartAppNativeAdDetailsRegister(
    private val nativeAdDisplayListener: NativeAdDisplayListener
) {

    private val clickableViewsProvider = StartAppClickableViewsProvider()

    fun register(viewBinder: NativeAdViewBinder, nativeAdDetails: NativeAdDetails) {
        val nativeAdView = viewBinder.nativeAdView
        val clickableViews = clickableViewsProvider.getClickableViews(viewBinder)
        nativeAdDetails.registerViewForInteraction(nativeAdView, clickableViews, nativeAdDisplayListener)
    }

    fun unregister(viewBinder: NativeAdViewBinder, nativeAdDetails: NativeAdDetails) {
        nativeAdDetails.unregisterView()
        // Runs after the SDK's unregisterView and sets every clickable view's click listener to
        // null.
        unregisterClickableViews(clickableViewsProvider.getClickableViews(viewBinder))
    }

    private fun unregisterClickableViews(clickableViews: List<View>) {
        clickableViews.forEach {
            it.setOnClickListener(null)
        }
    }

    /**
     * Ignores every display callback; it fits wherever a NativeAdDisplayListener is required but
     * no events are wanted.
     */
    internal class EmptyNativeAdDisplayListener : NativeAdDisplayListener {
        override fun adHidden(nativeAdInterface: NativeAdInterface?) {}
        override fun adDisplayed(nativeAdInterface: NativeAdInterface?) {}
        override fun adClicked(nativeAdInterface: NativeAdInterface?) {}
        override fun adNotDisplayed(nativeAdInterface: NativeAdInterface?) {}
    }

}
