package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener

internal class IronSourceBannerListener2(
    private val adapterListener: MediatedBannerAdapterListener,
    private val bannerLayout: BannerViewContract,
    private val errorFactory: ErrorFactory,
    private val prefetchListener: IronSourcePrefetchListener?,
) : BannerEventListener {

    /**
     * Load and failure results are forwarded only while the banner view is not attached to a
     * window; callbacks that arrive once it is on screen are dropped.
     */
    override fun onBannerLoaded(adInfoData: AdInfoData) {
        if (!bannerLayout.view.isAttachedToWindow) {
            prefetchListener?.notifyPrefetched(adInfoData)
            adapterListener.onAdLoaded(bannerLayout.view)
            BannerCacheRegistry.storeInfo(adInfoData)
            BannerCacheRegistry.storeBanner(bannerLayout)
        }
    }

    override fun onBannerFailed(code: Int, message: String?) {
        if (!bannerLayout.view.isAttachedToWindow) {
            val error = errorFactory.create(code, message)
            prefetchListener?.notifyPrefetchFailed(code, message)
            adapterListener.onAdFailedToLoad(error)
        }
    }

    /**
     * A click is also reported as leaving the application.
     */
    override fun onAdClicked() {
        adapterListener.onAdClicked()
        adapterListener.onAdLeftApplication()
    }
}
