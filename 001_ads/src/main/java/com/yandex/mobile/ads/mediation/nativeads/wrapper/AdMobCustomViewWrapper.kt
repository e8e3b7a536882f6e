/*
 * Wraps a view that is not a FrameLayout by taking it out of its parent and putting it inside the
 * NativeAdView. The NativeAdView sits in a new AdMobWrapperView frame, which takes the view's old
 * index and layout params, giving parent, then frame, then NativeAdView, then ad view. Unwrapping
 * finds that frame through the two fixed ids and puts the view back in the frame's place. It also
 * destroys the NativeAdView.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser

class AdMobCustomViewWrapper : AdMobViewWrapper<View> {

    override fun wrapAdView(
        adView: View,
        adMobView: NativeAdView,
        mediationDataParser: AdMobMediationDataParser
    ) {
        val parent = getParent(adView)
        // A view without a ViewGroup parent is left untouched and is never placed in the
        // NativeAdView.
        if (parent != null) {
            val context = adView.context
            val viewIndex = parent.indexOfChild(adView)
            val layoutParams = adView.layoutParams

            // The view must be detached first, because a view can have only one parent and adding
            // it to adMobView while still attached would throw.
            parent.removeView(adView)

            adMobView.id = AdMobViewWrapper.ADMOB_VIEW_ID
            adMobView.addView(
                adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )

            val wrappingFrame = createWrappingView(context)
            wrappingFrame.addView(
                adMobView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )

            parent.addView(wrappingFrame, viewIndex, layoutParams)
        }
    }

    override fun unwrapAdView(adView: View) {
        // Nothing changes unless the view's parent has ADMOB_VIEW_ID and its grandparent has
        // WRAPPING_FRAME_ID, so cleaning a view that was never wrapped, or already cleaned, is a
        // no-op.
        val wrappingFrame = getWrappingFrame(adView) ?: return
        val parent = getParent(wrappingFrame) ?: return
        val wrappingIndex = parent.indexOfChild(wrappingFrame)
        val wrappingLayoutParams = wrappingFrame.layoutParams

        // The ad view must leave the NativeAdView before it is re-added to the parent, since it
        // still has a parent until then.
        removeAdMobView(wrappingFrame, adView)

        parent.removeView(wrappingFrame)
        parent.addView(adView, wrappingIndex, wrappingLayoutParams)
    }

    private fun removeAdMobView(wrappingFrame: ViewGroup, adView: View) {
        // findViewById also checks the frame itself and returns the first view with this id.
        val adMobNativeView = wrappingFrame.findViewById<View>(AdMobViewWrapper.ADMOB_VIEW_ID)
        if (adMobNativeView is NativeAdView) {
            adMobNativeView.removeView(adView)
            wrappingFrame.removeView(adMobNativeView)
            adMobNativeView.destroy()
        }
    }

    private fun getWrappingFrame(adView: View): ViewGroup? {
        var wrappingFrame: ViewGroup? = null
        val adMobView = getParent(adView)
        if (adMobView != null && AdMobViewWrapper.ADMOB_VIEW_ID == adMobView.id) {
            val parent = getParent(adMobView)
            if (parent != null && AdMobViewWrapper.WRAPPING_FRAME_ID == parent.id) {
                wrappingFrame = parent
            }
        }
        return wrappingFrame
    }

    private fun getParent(view: View): ViewGroup? {
        return view.parent as? ViewGroup
    }

    private fun createWrappingView(context: Context): FrameLayout {
        val wrappingView = AdMobWrapperView(context)
        wrappingView.id = AdMobViewWrapper.WRAPPING_FRAME_ID
        return wrappingView
    }

}
