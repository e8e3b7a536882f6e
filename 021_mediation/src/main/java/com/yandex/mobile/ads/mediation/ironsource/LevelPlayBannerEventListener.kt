/*
 * Turns LevelPlay banner events into mediation adapter callbacks and reports load outcomes to the
 * optional prefetch listener. On a successful load it also stores the ad info and the banner
 * layout in BannerCacheRegistry.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.ironsource.BannerContract.BannerViewContract
import com.yandex.mobile.ads.mediation.ironsource.BannerContract.BannerViewContract.BannerEventListener

internal class LevelPlayBannerEventListener(
    private val adapterListener: MediatedBannerAdapterListener,
    private val bannerLayout: BannerViewContract,
    private val errorFactory: ErrorFactory,
    private val prefetchListener: IronSourcePrefetchListener?,
) : BannerEventListener {

    override fun onAdLoaded(adInfoData: AdInfoData) {
        // Load results count only while the banner view is off-window. Once it is attached, a
        // later load success or failure is dropped without notifying anyone or touching the cache.
        if (!bannerLayout.view.isAttachedToWindow) {
            prefetchListener?.notifyPrefetched(adInfoData)
            adapterListener.onAdLoaded(bannerLayout.view)
            BannerCacheRegistry.setAd(adInfoData)
            BannerCacheRegistry.setAdHolder(bannerLayout)
        }
    }

    override fun onAdLoadFailed(code: Int, message: String?) {
        if (!bannerLayout.view.isAttachedToWindow) {
            val error = errorFactory.createError(code, message)
            prefetchListener?.notifyPrefetchFailed(code, message)
            adapterListener.onAdFailedToLoad(error)
        }
    }

    override fun onAdClicked() {
        adapterListener.onAdClicked()
        // Each click is also reported as leaving the application.
        adapterListener.onAdLeftApplication()
    }
}
