/*
 * Loads a Bigo banner for the mediation layer and forwards the SDK's load and interaction
 * callbacks to a BigoBannerEventListener. loadAd builds a listener, a loader and a request, then
 * starts the load at once if the SDK is already initialized, or otherwise after the shared
 * initializer calls back. When the ad arrives, the listener's callback stores it in bannerAd
 * before the event listener hears of the load. getBannerAd then returns it until destroy releases
 * it and clears the field.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context
import androidx.annotation.VisibleForTesting
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest
import sg.bigo.ads.controller.loader.AbstractAdLoader

class BigoBannerAdAdapter(
    private val context: Context,
    private val size: AdSize,
    private val initializer: BigoSdkInitializer,
    private val loaderFactory: BigoBannerLoaderFactory,
    private val requestFactory: BigoBannerRequestFactory
) : BannerAdHolder {

    private var bannerAd: BannerAd? = null

    override fun getBannerAd(): BannerAd? = bannerAd

    fun loadAd(
        appId: String,
        slotId: String,
        bidToken: String?,
        debugEnabled: Boolean,
        listener: BigoBannerEventListener
    ) {
        // The callback writes the loaded ad into this adapter's field; the listener itself keeps
        // no ad.
        val loadListener = BigoBannerAdListener(listener) {
            bannerAd = it
        }
        val loader = loaderFactory.createLoader(loadListener)
        val request = requestFactory.createRequest(slotId, bidToken, size)
        // Initialization is checked on every load; when the SDK is not ready, the lambda captures
        // the loader and request built above, so the load starts only once initialization reports
        // back.
        if (BigoAdSdk.isInitialized()) {
            loadBannerAd(loader, request)
        } else {
            initializer.initialize(context, appId, debugEnabled) {
                loadBannerAd(loader, request)
            }
        }
    }

    private fun loadBannerAd(loader: AbstractAdLoader, request: BannerAdRequest) {
        loader.loadAd(request)
    }

    override fun destroy() {
        bannerAd?.destroy()
        bannerAd = null
    }

    @VisibleForTesting
    class BigoBannerAdListener(
        private val listener: BigoBannerEventListener,
        private val onAdLoadedCallback: (BannerAd) -> Unit
    ) : AdInteractionListener, AdLoadListener<BannerAd> {

        override fun onAdError(error: AdError) {
            listener.onAdFailedToLoadWithError(error.code, error.message)
        }

        override fun onAdImpression() {
            listener.onAdImpression()
        }

        /**
         * One click produces two events, a click and then leaving the application.
         */
        override fun onAdClicked() {
            listener.onAdClicked()
            listener.onAdLeftApplication()
        }

        override fun onAdOpened() {
        }

        override fun onAdClosed() {
        }

        /**
         * Errors from the loader and from the shown ad both end in the same failed-to-load report.
         */
        override fun onError(error: AdError) {
            onAdError(error)
        }

        override fun onAdLoaded(bannerAd: BannerAd) {
            // Any exception from storing the ad, attaching the listener or getting its view is
            // reported as a load failure with only its message. If the exception comes after the
            // callback ran, the ad is already stored in bannerAd.
            try {
                bannerAd.also {
                    onAdLoadedCallback(it)
                    it.setAdInteractionListener(this)
                }.let { listener.onAdLoaded(it.adView()) }
            } catch (e: Exception) {
                listener.onAdFailedToLoadWithMessage(e.message)
            }
        }
    }
}
