/*
 * Forwards Mintegral banner callbacks to the Yandex adapter listener: load success hands over the
 * banner view given at construction, a load failure becomes an adapter error, and clicks, leaving
 * the app and impressions are passed on one to one, while full-screen and close events are
 * ignored.
 */
package com.yandex.mobile.ads.mediation.banner

import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory

/**
 * Listener for Mintegral banner ad events.
 */
internal class MintegralBannerListener(
    private val bannerView: MBBannerView,
    private val adapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val errorFactory: MintegralAdapterErrorFactory
) : BannerAdListener {

    override fun onLoadFailed(ids: MBridgeIds?, errorMsg: String?) {
        // A null Mintegral message falls back to a fixed text, so the error always carries a
        // message.
        adapterListener.onAdFailedToLoad(
            errorFactory.createFailedToLoadError(errorMsg ?: "Failed to load ad")
        )
    }

    override fun closeFullScreen(ids: MBridgeIds?) {}

    override fun onLeaveApp(ids: MBridgeIds?) {
        adapterListener.onAdLeftApplication()
    }

    override fun showFullScreen(ids: MBridgeIds?) {}

    override fun onClick(ids: MBridgeIds?) {
        adapterListener.onAdClicked()
    }

    override fun onCloseBanner(ids: MBridgeIds?) {}

    override fun onLoadSuccessed(ids: MBridgeIds?) {
        // The view passed in at construction is reported; the ids argument is not read.
        adapterListener.onAdLoaded(bannerView)
    }

    override fun onLogImpression(ids: MBridgeIds?) {
        adapterListener.onAdImpression()
    }
}
