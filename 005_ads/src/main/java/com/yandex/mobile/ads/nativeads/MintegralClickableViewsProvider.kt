/*
 * Gathers the binder's asset views into one list that the renderer passes when registering and
 * unregistering the ad.
 */
package com.yandex.mobile.ads.nativeads

import android.view.View

internal class MintegralClickableViewsProvider {
    fun getClickableViews(viewBinder: NativeAdViewBinder): List<View> {
        // listOfNotNull skips any unbound view, so an empty binder slot never reaches
        // registration.
        return listOfNotNull(
            viewBinder.bodyView,
            viewBinder.callToActionView,
            viewBinder.domainView,
            viewBinder.iconView,
            viewBinder.mediaView,
            viewBinder.reviewCountView,
            viewBinder.titleView,
            viewBinder.nativeAdView,
        )
    }
}
