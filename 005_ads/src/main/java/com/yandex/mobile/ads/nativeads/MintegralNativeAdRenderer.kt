/*
 * Attaches a Mintegral campaign to a native ad view and later detaches it. render builds a
 * Mintegral media view for the campaign. When the binder has a media view, render wraps the
 * Mintegral media view and an ad-choice view into it, then registers the clickable views with the
 * common ad. clean unregisters the same list and unwraps both views.
 */
package com.yandex.mobile.ads.nativeads

import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice
import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAd
import com.yandex.mobile.ads.mediation.nativeads.wrapper.MintegralAdChoiceViewWrapper
import com.yandex.mobile.ads.mediation.nativeads.wrapper.MintegralMediaViewWrapper

internal class MintegralNativeAdRenderer(
    private val mbCommonNativeAd: MBCommonNativeAd,
    private val campaign: Campaign,
    private val listener: OnMBMediaViewListener,
    private val mintegralMediaViewWrapper: MintegralMediaViewWrapper = MintegralMediaViewWrapper(),
    private val mintegralAdChoiceViewWrapper: MintegralAdChoiceViewWrapper = MintegralAdChoiceViewWrapper(),
    private val clickableViewsProvider: MintegralClickableViewsProvider = MintegralClickableViewsProvider(),
) {
    /**
     * Each call builds a new MBMediaView, which gets the listener and campaign before it is
     * wrapped.
     */
    fun render(viewBinder: NativeAdViewBinder) {
        val nativeAdView = viewBinder.nativeAdView
        val mbMediaView = MBMediaView(nativeAdView.context)
        mbMediaView.setOnMediaViewListener(listener)
        mbMediaView.setNativeAd(campaign)

        // With no media view bound, neither view is attached, but registration still runs.
        viewBinder.mediaView?.run {
            mintegralMediaViewWrapper.wrapMintegralMediaView(mbMediaView, this)

            val mintegralAdChoiceView = MBAdChoice(viewBinder.nativeAdView.context).apply {
                setCampaign(campaign)
            }
            mintegralAdChoiceViewWrapper.wrapMintegralAdChoiceView(this, mintegralAdChoiceView)
        }

        // Registration comes last, after any wrapping is done.
        mbCommonNativeAd.registerView(
            nativeAdView, clickableViewsProvider.getClickableViews(viewBinder), campaign
        )
    }

    fun clean(viewBinder: NativeAdViewBinder) {
        val nativeAdView = viewBinder.nativeAdView
        // The list is rebuilt from the binder, so it matches the one used in render only if the
        // binder is unchanged.
        mbCommonNativeAd.unregisterView(
            nativeAdView, clickableViewsProvider.getClickableViews(viewBinder), campaign
        )

        viewBinder.mediaView?.run {
            // Unwrapping runs in reverse of wrapping order: ad choice first, then media.
            mintegralAdChoiceViewWrapper.unwrapMintegralAdChoiceView(this)
            mintegralMediaViewWrapper.unwrapMintegralMediaView(this)
        }
    }
}
