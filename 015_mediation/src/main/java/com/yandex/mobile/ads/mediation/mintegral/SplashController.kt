/*
 * Holds the Mintegral handler, listener, bid token and loaded flag of one app-open ad, and shows
 * the ad on demand. show moves to the UI thread, checks readiness by token or without one, then
 * draws the splash into a full-screen FrameLayout added to the window's decor view. Every failure
 * path reports a dismissal, not an error.
 */
package com.yandex.mobile.ads.mediation.mintegral

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mbridge.msdk.out.MBSplashHandler

class SplashController(
    splashAdFactory: MintegralConfigHolder,
) {
    var splashHandler: MBSplashHandler? = null
    var listener: AppOpenAdEventListener? = null
    /**
     * Kept so that the adapter's onInvalidate can detach it from the decor view.
     */
    @JvmField var adContainer: FrameLayout? = null
    @JvmField var loaded   = false
    var bidToken: String? = null
    private val layoutHelper = KeyboardHider()

    fun show(activity: Activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Calls show again on the UI thread, because the views below are created and attached
            // there.
            activity.runOnUiThread { show(activity) }
            return
        }
        val handler = splashHandler
        // A missing or not-ready ad is reported as dismissed, so the caller still gets a callback.
        if (handler == null) { listener?.onAppOpenAdDismissed(); return }
        val token = bidToken
        val notReady = if (token != null) !handler.isReady(token) else !handler.isReady
        if (notReady) { listener?.onAppOpenAdDismissed(); return }
        try {
            val container = FrameLayout(activity).apply {
                layoutParams       = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                fitsSystemWindows  = true
            }

            val content = activity.findViewById<View>(android.R.id.content)
            KeyboardHider.hideKeyboard(content)
            (activity.window.decorView as? ViewGroup)?.addView(container)
            adContainer = container

            handler.allowClickSplash(true)
            // The token used for the readiness check also selects the bidding ad to show.
            if (token != null) handler.show(container, token) else handler.show(container)
        } catch (e: Exception) {
            listener?.onAppOpenAdDismissed()
        }
    }

}
