/*
 * Loads, holds and shows one Bigo interstitial ad, and turns the SDK's callbacks into mediation
 * listener calls. loadAd builds an InterstitialAdListener whose load callback stores the ad
 * through setAd. It then builds a loader and a request and starts loading at once, or only after
 * the initializer calls back if the SDK is not yet initialized. getAd, isLoaded and show all read
 * the stored ad. destroy releases the ad and clears it, so the controller then reports nothing
 * loaded.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.InterstitialAd

class BigoInterstitialController(
    private val context: Context,
    private val initializer: BigoSdkInitializer,
    private val loaderFactory: BigoLoaderFactory,
    private val requestFactory: BigoRequestFactory,
) : InterstitialController {

    private var interstitialAd: InterstitialAd? = null

    override fun getAd(): InterstitialAd? = interstitialAd

    override fun isLoaded(): Boolean = interstitialAd != null

    fun setAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    fun loadAd(
        appId: String,
        slotId: String,
        bid: String?,
        testMode: Boolean,
        listener: BigoInterstitialEventListener,
    ) {
        // The lambda saves the loaded ad into this controller, so getAd, isLoaded and show can see
        // it.
        val adListener = InterstitialAdListener(listener) { setAd(it) }
        val interstitialAdLoader = loaderFactory.createLoader(adListener)
        val interstitialAdRequest = requestFactory.createRequest(slotId, bid)
        // The loader and request are built before this check, so both branches load the same
        // objects.
        if (BigoAdSdk.isInitialized()) {
            interstitialAdLoader.loadAd(interstitialAdRequest)
        } else {
            // Defer loading until the SDK has finished initializing
            val initListener = BigoAdSdk.InitListener { interstitialAdLoader.loadAd(interstitialAdRequest) }
            initializer.initialize(context, appId, testMode, initListener)
        }
    }

    override fun show(activity: Activity) {
        // Does nothing if no ad has loaded or if destroy has already run.
        interstitialAd?.takeIf { isLoaded() }?.show(activity)
    }

    override fun destroy() {
        interstitialAd?.destroy()
        // Clearing the field makes isLoaded false, so a later show cannot reach the destroyed ad.
        interstitialAd = null
    }

    @VisibleForTesting
    class InterstitialAdListener(
        listener: BigoInterstitialEventListener,
        private val onAdLoaded: (InterstitialAd) -> Unit,
    ) : AdInteractionListener, AdLoadListener<InterstitialAd> {

        /**
         * This typed assignment compiles only because BigoInterstitialEventListener is an
         * InterstitialControllerListener.
         */
        private val listener: InterstitialController.InterstitialControllerListener = listener

        override fun onAdError(error: AdError) {
            listener.onInterstitialFailedWithError(error.code, error.message)
        }

        override fun onAdImpression() {
            listener.onAdImpression()
        }

        /**
         * A single click reports two events in this order: clicked, then left application.
         */
        override fun onAdClicked() {
            listener.onInterstitialClicked()
            listener.onInterstitialLeftApplication()
        }

        override fun onAdOpened() {
            listener.onInterstitialShown()
        }

        override fun onAdClosed() {
            listener.onInterstitialDismissed()
        }

        /**
         * Both error callbacks report through the same failure method, with the SDK's code and
         * message.
         */
        override fun onError(error: AdError) {
            onAdError(error)
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            // The ad is stored first and the listener attached next, so isLoaded is already true
            // when onInterstitialLoaded fires.
            onAdLoaded.invoke(ad)
            ad.setAdInteractionListener(this)
            listener.onInterstitialLoaded()
        }
    }
}
