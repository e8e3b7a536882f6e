/*
 * Implements the wrapper's BannerListener by relaying its callbacks to the mediation banner
 * listener. Click and leave-application events pass straight through. An AppLovin failure code is
 * first converted by AppLovinErrorMapper.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.applovin.adview.AppLovinAdView
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.applovin.AppLovinBannerWrapper.BannerListener

class BannerListenerAdapter(
    private val mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val appLovinAdapterErrorFactory: RequestErrorFactory
) : BannerListener {

    /**
     * Each adapter creates its own mapper, which turns AppLovin's integer error codes into the
     * error type that the mediation listener accepts.
     */
    private val errorMapper: AppLovinErrorMapper = AppLovinErrorMapper()

    override fun onAdClicked() {
        mediatedBannerAdapterListener.onAdClicked()
    }

    override fun onBannerFailedToLoad(errorCode: Int) {
        // The listener gets the mapped error, not the raw integer.
        val error = errorMapper.getError(errorCode)
        mediatedBannerAdapterListener.onAdFailedToLoad(error)
    }

    override fun onBannerLoaded() {
        mediatedBannerAdapterListener.onAdFailedToLoad(appLovinAdapterErrorFactory.createAdFailedToLoadError())
    }

    override fun onAdLeftApplication() {
        mediatedBannerAdapterListener.onAdLeftApplication()
    }

    override fun onBannerDisplayed(view: AppLovinAdView) {
        mediatedBannerAdapterListener.onAdLoaded(view)
    }
}
