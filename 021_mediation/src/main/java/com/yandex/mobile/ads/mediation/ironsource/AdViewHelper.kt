/*
 * Attaches an ad view to a LevelPlay FrameLayout, or removes it, through a wrapper that the
 * provider picks for each view. A reparenter accepts any View, but the view helper acts only when
 * the ad view is itself a FrameLayout.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

internal class AdViewHelper(
    private val wrapperProvider: AdViewWrapperProvider
) {
    constructor() : this(AdViewWrapperProvider())

    fun attachToLayout(adView: View, levelPlayView: FrameLayout) {
        val wrapper = wrapperProvider.getWrapper(adView)
        // There is no else branch, so any other wrapper type leaves the layout unchanged.
        when (wrapper) {
            is AdViewReparenter -> wrapper.attachToLevelPlay(adView, levelPlayView)
            is LevelPlayViewHelper -> {
                if (adView is FrameLayout) {
                    wrapper.attachView(adView, levelPlayView)
                }
            }
        }
    }

    fun removeFromLayout(adView: View) {
        val wrapper = wrapperProvider.getWrapper(adView)
        when (wrapper) {
            is AdViewReparenter -> wrapper.detachFromLevelPlay(adView)
            is LevelPlayViewHelper -> if (adView is FrameLayout) wrapper.removeView(adView)
        }
    }
}
