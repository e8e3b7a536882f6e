package com.yandex.mobile.ads.mediation.bigoads

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.monetization.ads.base.utils.removeSelfFromParent
import sg.bigo.ads.api.MediaView

/**
 * Puts the SDK's media view into the host's media container, filling it, and takes it out again.
 */
class BigoMediaViewWrapper {

    fun addMediaView(mediaView: View, container: FrameLayout) {
        mediaView.removeSelfFromParent()
        container.addView(mediaView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun removeMediaView(container: FrameLayout) {
        (0 until container.childCount).map(container::getChildAt).filterIsInstance<MediaView>().forEach(container::removeView)
    }
}
