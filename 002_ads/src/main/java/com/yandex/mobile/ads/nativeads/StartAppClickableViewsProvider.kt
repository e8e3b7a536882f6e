/*
 * Gathers the binder's views that are non-null, root nativeAdView included, into one list used
 * both to register clicks and to clear them.
 */
package com.yandex.mobile.ads.nativeads

import android.view.View

class StartAppClickableViewsProvider {

    fun getClickableViews(viewBinder: NativeAdViewBinder): List<View> {
        return listOf(
            viewBinder.bodyView,
            viewBinder.callToActionView,
            viewBinder.domainView,
            viewBinder.iconView,
            viewBinder.mediaView,
            viewBinder.reviewCountView,
            viewBinder.titleView,
            viewBinder.nativeAdView
        ).filterNotNull()
    }

}
