package com.yandex.mobile.ads.mediation.bigoads

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.monetization.ads.base.utils.removeSelfFromParent
import sg.bigo.ads.api.AdOptionsView

/**
 * Puts the SDK's ad options view in the top end corner of the host's root view, as large as the
 * host's feedback view when there is one, and takes it out again.
 */
class BigoAdOptionsViewWrapper {

    fun addAdOptionsView(adOptionsView: View, root: FrameLayout, feedbackView: ImageView?) {
        adOptionsView.removeSelfFromParent()
        val width = feedbackView?.layoutParams?.width ?: WRAP_CONTENT
        val height = feedbackView?.layoutParams?.height ?: WRAP_CONTENT
        root.addView(adOptionsView, FrameLayout.LayoutParams(width, height, Gravity.TOP or Gravity.END))
    }

    fun removeAdOptionsView(root: FrameLayout) {
        (0 until root.childCount).map(root::getChildAt).filterIsInstance<AdOptionsView>().forEach(root::removeView)
    }
}
