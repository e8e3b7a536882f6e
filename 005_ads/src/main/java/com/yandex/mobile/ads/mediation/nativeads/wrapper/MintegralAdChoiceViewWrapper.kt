/*
 * Places the Mintegral ad-choice view in the top-left corner of a MediaView at its natural size,
 * and later removes it again. Unwrap finds the view by the fixed id that wrap assigns.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.mbridge.msdk.widget.MBAdChoice
import com.yandex.mobile.ads.nativeads.MediaView

internal class MintegralAdChoiceViewWrapper {

    fun wrapMintegralAdChoiceView(mediaView: MediaView, adChoiceView: MBAdChoice) {
        // The fixed id lets unwrap find this view later without keeping a reference to it.
        adChoiceView.id = MINTEGRAL_AD_CHOICE_VIEW_ID
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.LEFT,
        )
        mediaView.addView(adChoiceView, layoutParams)
    }

    fun unwrapMintegralAdChoiceView(mediaView: MediaView) {
        // Removes nothing when no view with that id is present, for example when wrap was never
        // called.
        mediaView.findViewById<View?>(MINTEGRAL_AD_CHOICE_VIEW_ID)?.let { mediaView.removeView(it) }
    }

    private companion object {
        const val MINTEGRAL_AD_CHOICE_VIEW_ID = 2311
    }
}
