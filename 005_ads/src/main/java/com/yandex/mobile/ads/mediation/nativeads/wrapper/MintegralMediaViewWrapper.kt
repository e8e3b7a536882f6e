/*
 * Fills a MediaView with a Mintegral media view, then later removes it by looking it up through a
 * fixed id set when it is added.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.View
import android.widget.FrameLayout
import com.mbridge.msdk.nativex.view.MBMediaView
import com.yandex.mobile.ads.nativeads.MediaView

internal class MintegralMediaViewWrapper {

    fun wrapMintegralMediaView(mbMediaView: MBMediaView, mediaView: MediaView) {
        mbMediaView.id = MINTEGRAL_MEDIA_VIEW_ID
        // Match-parent on both axes makes the Mintegral view cover the whole MediaView.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        mediaView.addView(mbMediaView, layoutParams)
    }

    fun unwrapMintegralMediaView(mediaView: MediaView) {
        // Finds and removes nothing if wrap was never called on this MediaView.
        mediaView.findViewById<View?>(MINTEGRAL_MEDIA_VIEW_ID)?.let { mediaView.removeView(it) }
    }

    private companion object {
        const val MINTEGRAL_MEDIA_VIEW_ID = 2310
    }
}
