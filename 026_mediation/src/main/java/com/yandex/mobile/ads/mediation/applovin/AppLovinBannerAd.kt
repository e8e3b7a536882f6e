/*
 * Loads one AppLovin banner into an AppLovinAdView and relays its events to the adapter's banner
 * listener. loadAd builds a fresh view that getBannerView then hands out. It registers a single
 * AdListener both on that view and as the load callback of the SDK ad service. destroy detaches
 * that wiring, and getBannerView returns null after it.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.yandex.mobile.ads.mediation.applovin.AppLovinBannerWrapper.BannerListener

class AppLovinBannerAd(
    private val context: Context,
    private val appLovinSdk: AppLovinSdk,
    private val adSize: AppLovinAdSize,
) : AppLovinBannerWrapper {

    private var adView: AppLovinAdView? = null

    override fun getBannerView(): AppLovinAdView? = adView

    fun loadAd(
        zoneId: String,
        bidResponse: String?,
        bannerListener: BannerListenerAdapter
    ) {
        // Each call makes a new view and replaces the stored one. The view must exist before
        // loading, because the load callback renders into it.
        val adView = AppLovinAdView(appLovinSdk, adSize, context)
        this.adView = adView

        // One listener object fills all four listener slots of the view and is also passed to the
        // load request below.
        val listener = AdListener(adView, bannerListener)
        adView.adClickListener = listener
        adView.adDisplayListener = listener
        adView.adLoadListener = listener
        adView.adViewEventListener = listener

        val adService = appLovinSdk.adService
        when {
            // Any non-null bid response, even an empty one, takes the token path and leaves the
            // zone ID unused.
            bidResponse != null -> adService.loadNextAdForAdToken(bidResponse, listener)
            else -> adService.loadNextAdForZoneId(zoneId, listener)
        }
    }

    /**
     * Listeners are cleared before the view is destroyed. Every step is null-safe, so destroy
     * before loadAd or twice does nothing.
     */
    override fun destroy() {
        adView?.adClickListener = null
        adView?.adDisplayListener = null
        adView?.adLoadListener = null
        adView?.adViewEventListener = null
        adView?.destroy()
        adView = null
    }

    @VisibleForTesting
    class AdListener(
        private val adView: AppLovinAdView,
        listener: BannerListenerAdapter
    ) : AppLovinAdClickListener,
        AppLovinAdLoadListener,
        AppLovinAdViewEventListener,
        AppLovinAdDisplayListener {

        /**
         * The adapter argument is kept under its BannerListener interface type, the only surface
         * the callbacks use.
         */
        private val listener: BannerListener = listener

        override fun adClicked(ad: AppLovinAd?) {
            listener.onAdClicked()
        }

        override fun adReceived(ad: AppLovinAd?) {
            if (ad != null) {
                // Rendering comes first, so the view handed to the listener already holds the ad.
                adView.renderAd(ad)
                listener.onBannerDisplayed(adView)
            } else {
                listener.onBannerLoaded()
            }
        }

        override fun failedToReceiveAd(errorCode: Int) {
            listener.onBannerFailedToLoad(errorCode)
        }

        override fun adLeftApplication(ad: AppLovinAd?, adView: AppLovinAdView?) {
            listener.onAdLeftApplication()
        }

        override fun adOpenedFullscreen(ad: AppLovinAd?, adView: AppLovinAdView?) = Unit
        override fun adClosedFullscreen(ad: AppLovinAd?, adView: AppLovinAdView?) = Unit
        override fun adFailedToDisplay(
            ad: AppLovinAd?,
            adView: AppLovinAdView?,
            error: AppLovinAdViewDisplayErrorCode?
        ) = Unit

        override fun adDisplayed(ad: AppLovinAd?) = Unit
        override fun adHidden(ad: AppLovinAd?) = Unit

    }

}
