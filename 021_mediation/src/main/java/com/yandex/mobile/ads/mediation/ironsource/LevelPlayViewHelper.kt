/*
 * Prepares a LevelPlay view and places it as the only 2309 child of an ad view. attachView
 * detaches the LevelPlay view from any earlier parent, strips all its descendants and adds it to
 * the ad view at MATCH_PARENT size. removeView takes the 2309 view back out.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.monetization.ads.base.utils.removeSelfFromParent

object LevelPlayViewHelper {

    private fun removeChildrenRecursively(viewGroup: ViewGroup) {
        // Walk backwards so removals don't shift the children still to visit
        for (i in viewGroup.childCount - 1 downTo 0) {
            val child = viewGroup.getChildAt(i)
            // Non-empty child groups are emptied depth-first before the child itself is removed.
            if (child is ViewGroup && child.childCount != 0) {
                removeChildrenRecursively(child)
            }

            viewGroup.removeView(child)
        }
    }

    fun attachView(adView: FrameLayout, levelPlayView: FrameLayout) {
        levelPlayView.id = 2309
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (levelPlayView.parent != null) {
            levelPlayView.removeSelfFromParent()
        }

        removeChildrenRecursively(levelPlayView)

        adView.addView(levelPlayView, params)
    }

    /**
     * Undoes attachView: the 2309 view leaves adView.
     */
    fun removeView(adView: FrameLayout) {
        adView.findViewById<View>(2309)?.let { adView.removeView(it) }
    }
}
