/*
 * A FrameLayout that, after a layout in which its bounds changed, copies the visibility of its
 * first grandchild onto its first child. In the custom-view wrapping these are the ad view and the
 * NativeAdView.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class AdMobWrapperView(context: Context) : FrameLayout(context) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            val adMobView = getChildAt(0)
            if (adMobView is ViewGroup) {
                val mediaViewContainer = adMobView.getChildAt(0)
                if (mediaViewContainer != null) {
                    // INVISIBLE is mapped to VISIBLE. A GONE ad view therefore makes the
                    // NativeAdView GONE, while an INVISIBLE one leaves it VISIBLE.
                    if (mediaViewContainer.visibility == View.INVISIBLE) {
                        adMobView.visibility = View.VISIBLE
                    } else {
                        adMobView.visibility = mediaViewContainer.visibility
                    }
                }
            }
        }
    }
}
