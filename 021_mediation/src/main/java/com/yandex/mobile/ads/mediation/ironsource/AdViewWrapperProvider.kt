/*
 * Chooses how the LevelPlay layout joins the host's native ad view: a view that has a parent is
 * wrapped in place by AdViewReparenter; one without a parent takes the layout as a child.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.view.View
import android.view.ViewGroup

internal class AdViewWrapperProvider {

    fun getWrapper(adView: View): Any =
        if (adView.parent is ViewGroup) AdViewReparenter else LevelPlayViewHelper
}
