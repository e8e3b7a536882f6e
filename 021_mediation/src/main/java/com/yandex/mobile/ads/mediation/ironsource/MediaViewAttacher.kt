package com.yandex.mobile.ads.mediation.ironsource

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.monetization.ads.base.utils.removeSelfFromParent

/**
 * Utility to attach media views into a FrameLayout.
 */
internal object MediaViewAttacher {

    /**
     * Recursively removes all child views from the given ViewGroup.
     */
    private fun removeChildren(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        // Iterate from the end so removals do not shift the remaining indices
        for (i in childCount - 1 downTo 0) {
            val child = viewGroup.getChildAt(i)
            // Nested groups are emptied depth-first before they are removed, and childless groups
            // skip the recursion.
            if (child is ViewGroup && child.childCount != 0) {
                removeChildren(child)
            }
            viewGroup.removeView(child)
        }
    }

    /**
     * Attaches the given media view into the holder.
     *
     * @param levelPlayMediaView View provided by IronSource SDK.
     * @param containerMediaView FrameLayout to which the media view will be added.
     */
    fun attachMediaView(levelPlayMediaView: View, containerMediaView: FrameLayout) {
        val context = containerMediaView.context
        val layoutContainer = MeasuringFrameLayout(context = context as Context).apply {
            id = 2310
        }

        // This same MATCH_PARENT params instance is passed to both addView calls below.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        containerMediaView.addView(layoutContainer, layoutParams)
        containerMediaView.visibility = View.VISIBLE

        // A view can have only one parent, so it is detached first; addView would otherwise throw
        // IllegalStateException.
        if (levelPlayMediaView.parent != null) {
            levelPlayMediaView.removeSelfFromParent()
        }

        // The media view's own children are all removed before it is attached.
        if (levelPlayMediaView is ViewGroup) {
            removeChildren(levelPlayMediaView)
        }

        layoutContainer.addView(levelPlayMediaView, layoutParams)
        layoutContainer.visibility = View.VISIBLE
    }
}
