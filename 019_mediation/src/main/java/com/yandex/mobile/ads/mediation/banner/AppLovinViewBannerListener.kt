/*
 * Translates AppLovin banner view callbacks into calls on the mediated banner listener. A received
 * ad is rendered into the view supplied at construction, and that same view is reported as loaded.
 * Load failures are mapped either by the error converter (numeric codes) or by the error factory
 * (a null ad). Clicks and leave-application events are forwarded, while fullscreen, display, hide
 * and display-failure callbacks are accepted and ignored.
 */
package com.yandex.mobile.ads.mediation.banner

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory

internal class AppLovinViewBannerListener(
    private val appLovinAdView: AppLovinAdView,
    private val appLovinAdapterErrorFactory: AppLovinAdapterErrorFactory,
    private val mediatedBannerAdapterListener: MediatedBannerAdapterListener,
) : AppLovinAdClickListener, AppLovinAdLoadListener, AppLovinAdViewEventListener,
    AppLovinAdDisplayListener {

    private val appLovinAdapterErrorConverter = AppLovinAdapterErrorConverter()

    /**
     * Fullscreen open and close have no counterpart in the mediated listener, so they are no-ops.
     */
    override fun adOpenedFullscreen(ad: AppLovinAd?, adView: AppLovinAdView?) = Unit
    override fun adClosedFullscreen(ad: AppLovinAd?, adView: AppLovinAdView?) = Unit

    override fun adLeftApplication(ad: AppLovinAd?, adView: AppLovinAdView?) {
        mediatedBannerAdapterListener.onAdLeftApplication()
    }

    override fun adFailedToDisplay(
        ad: AppLovinAd?,
        adView: AppLovinAdView?,
        code: AppLovinAdViewDisplayErrorCode?
    ) = Unit

    /**
     * A null ad leaves nothing to render, so it is treated as a load failure with the factory's
     * generic failed-to-load error.
     */
    override fun adReceived(ad: AppLovinAd?) {
        ad?.let {
            // Rendering happens before onAdLoaded, so the view handed to the mediated listener
            // already holds the ad.
            appLovinAdView.renderAd(ad)
            mediatedBannerAdapterListener.onAdLoaded(appLovinAdView)
        } ?: run {
            val adRequestError = appLovinAdapterErrorFactory.createFailedToLoadError()
            mediatedBannerAdapterListener.onAdFailedToLoad(adRequestError)
        }
    }

    /**
     * The integer code from AppLovin is converted into an adapter error before being reported.
     */
    override fun failedToReceiveAd(errorCode: Int) {
        val adRequestError = appLovinAdapterErrorConverter.convertAppLovinError(errorCode)
        mediatedBannerAdapterListener.onAdFailedToLoad(adRequestError)
    }

    override fun adClicked(ad: AppLovinAd?) {
        mediatedBannerAdapterListener.onAdClicked()
    }

    override fun adDisplayed(ad: AppLovinAd?) = Unit
    override fun adHidden(ad: AppLovinAd?) = Unit
}
