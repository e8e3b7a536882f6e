/*
 * Translates banner events from the AppLovin wrapper into calls on the mediation banner listener.
 * Error messages are turned into request errors through RequestErrorFactory.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.widget.FrameLayout
import com.monetization.ads.mediation.banner.MediatedBannerAdapter

class MediatedBannerListenerAdapter(
    private val listener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val adapterErrorFactory: RequestErrorFactory
) : AppLovinMaxBanner.MaxBannerListener {

    override fun onAdClicked() {
        // Every click is also reported as the user leaving the application, in that order.
        listener.onAdClicked()
        listener.onAdLeftApplication()
    }

    override fun onBannerAdLoadFailed(errorMessage: String) {
        val error = adapterErrorFactory.createError(errorMessage)
        listener.onAdFailedToLoad(error)
    }

    override fun onBannerAdLoaded(bannerView: FrameLayout) {
        listener.onAdLoaded(bannerView)
    }

    override fun onAdImpression() {
        listener.onAdImpression()
    }
}
