/*
 * Moves an ad view into a LevelPlay container and back out again. attachToLevelPlay builds the
 * chain parent, 1997 wrapper, 2309 view, ad view, all in the ad view's old slot.
 * detachFromLevelPlay checks both ids up that chain before it puts the ad view back. It uses the
 * wrapper's slot and layout params, which are the ad view's original ones.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

object AdViewReparenter {

    // 2309 marks the LevelPlay view, 1997 the wrapper that holds it
    fun attachToLevelPlay(adView: View, levelPlayView: FrameLayout) {
        val parent = adView.parent as? ViewGroup ?: return
        val context = adView.context
        // Index and params are read before the removal, so the wrapper takes the same slot, for
        // example index 2, with the ad view's own params.
        val index = parent.indexOfChild(adView)
        val params = adView.layoutParams

        parent.removeView(adView)

        levelPlayView.id = 2309
        levelPlayView.addView(
            adView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )

        val wrapper = VisibilityMirrorLayout(context).apply {
            id = 1997
            addView(
                levelPlayView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
        }

        parent.addView(wrapper, index, params)
    }

    fun detachFromLevelPlay(adView: View) {
        val levelPlayView =
            (adView.parent as? ViewGroup)
                ?.takeIf { it.id == 2309 }
                ?.parent as? ViewGroup
                ?: return

        levelPlayView.takeIf { it.id == 1997 }
            ?: return

        val parent = levelPlayView.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(levelPlayView)
        val params = levelPlayView.layoutParams

        // Here levelPlayView holds the 1997 wrapper, and the 2309 view is looked up among its
        // descendants.
        val internalView =
            levelPlayView.findViewById<FrameLayout>(2309) ?: return
        internalView.removeView(adView)
        levelPlayView.removeView(internalView)
        parent.removeView(levelPlayView)
        parent.addView(adView, index, params)
    }
}
