/*
 * Loads one Bigo native ad and turns SDK callbacks into forwarder calls. loadNativeAd builds the
 * listener, the loader and the request first. It then loads at once, or defers the load to the
 * initializer's completion callback. NativeAdListener is both the load listener and the
 * interaction listener: on load it wraps the ad in a NativeAdBinder with itself as the interaction
 * listener, so later impressions and clicks reach the same forwarder.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context
import androidx.annotation.VisibleForTesting
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.NativeAd

class BigoNativeAdLoader(
    private val context: Context,
    private val initializer: BigoSdkInitializer,
    private val loaderFactory: NativeAdLoaderFactory,
    private val requestFactory: NativeAdRequestFactory,
    private val originalNativeAdLoaded: (NativeAd) -> Unit
) {

    fun loadNativeAd(
        appId: String, slotId: String, bidId: String?,
        testMode: Boolean, listener: BigoNativeEventForwarder
    ) {
        val adListener = NativeAdListener(listener, originalNativeAdLoaded)
        val adLoader = loaderFactory.createAdLoader(adListener)
        val adRequest = requestFactory.createRequest(slotId, bidId)

        // appId and testMode are used only on the initialization path. The prepared request runs
        // once initialization completes.
        if (BigoAdSdk.isInitialized()) {
            adLoader.loadAd(adRequest)
        } else {
            initializer.initialize(context, appId, testMode) {
                adLoader.loadAd(adRequest)
            }
        }
    }

    @VisibleForTesting
    class NativeAdListener(
        private val listener: BigoNativeEventForwarder,
        private val originalNativeAdLoaded: (NativeAd) -> Unit
    ) : AdInteractionListener, AdLoadListener<NativeAd> {

        override fun onAdError(error: AdError) {
            listener.onNativeAdFailedToLoad(error.code, error.message)
        }

        override fun onAdImpression() {
            listener.onAdImpression()
        }

        /**
         * The forwarder reports each click both as a click and as leaving the application.
         */
        override fun onAdClicked() {
            listener.onAdClicked()
        }

        override fun onAdOpened() {
        }

        override fun onAdClosed() {
        }

        /**
         * Interaction errors are forwarded the same way as load errors, as onNativeAdFailedToLoad.
         */
        override fun onError(error: AdError) {
            onAdError(error)
        }

        override fun onAdLoaded(ad: NativeAd) {
            val assets = BigoNativeAdData(ad)
            val nativeAd = NativeAdBinder(ad, assets, this)
            // The raw ad is passed to the callback before the forwarder receives the binder.
            originalNativeAdLoaded(ad)
            listener.onBigoNativeAdLoaded(nativeAd)
        }
    }
}
