/*
 * Forwards Unity Ads banner events to the mediated banner listener. Load, click and leaving the
 * application map one to one, and load failures are turned into a mediation error built from the
 * Unity error message.
 */
package com.yandex.mobile.ads.mediation.banner

import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.BannerView.IListener
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory

/**
 * @suppress
 */
class UnityAdsViewListener(
    private val mediatedBannerAdapterListener: MediatedBannerAdapterListener,
    private val errorConverter: UnityAdsErrorFactory
) : IListener {
    override fun onBannerLoaded(bannerAdView: BannerView?) {
        // A null view on load produces no callback at all, neither loaded nor failed.
        bannerAdView?.let {
            mediatedBannerAdapterListener.onAdLoaded(it)
        }
    }

    override fun onBannerClick(bannerAdView: BannerView?) {
        mediatedBannerAdapterListener.onAdClicked()
    }

    override fun onBannerFailedToLoad(
        bannerAdView: BannerView?,
        errorInfo: BannerErrorInfo?
    ) {
        // A null errorInfo passes a null message to the error factory.
        mediatedBannerAdapterListener.onAdFailedToLoad(errorConverter.createUnityAdsError(errorInfo?.errorMessage))
    }

    override fun onBannerLeftApplication(bannerView: BannerView?) {
        mediatedBannerAdapterListener.onAdLeftApplication()
    }
}
