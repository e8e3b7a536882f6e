/*
 * Copies the visibility of the SDK's innermost child view onto the SDK wrapper placed as this
 * layout's first child.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Переносит визибилити первой дочерней вьюшки вложенного контейнера sdk
 * на сам контейнер, при этом INVISIBLE заменяется на VISIBLE
 */
internal class VisibilityMirrorLayout(context: Context) : FrameLayout(context) {
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The copy runs only when the bounds of this layout change, so a later visibility change
        // in the child is not mirrored until the next changed layout pass.
        if (changed) {
            val sdkWrapper = getChildAt(0) as? ViewGroup
            sdkWrapper?.let {
                val webContent = sdkWrapper.getChildAt(0)
                // For example, an INVISIBLE child makes the wrapper VISIBLE, while GONE or VISIBLE
                // is copied as it is. Nothing happens if either child is missing or the first
                // child is not a ViewGroup.
                webContent?.visibility?.let { visibility ->
                    if (visibility == View.INVISIBLE) {
                        sdkWrapper.visibility = View.VISIBLE
                    } else {
                        sdkWrapper.visibility = visibility
                    }
                }
            }
        }
    }
}
