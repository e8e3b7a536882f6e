/*
 * Turns interstitial callbacks into calls on the mediation adapter listener and optional prefetch
 * listener, and caches loaded ad info in InterstitialAdHolder for later loads.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.yandex.mobile.ads.mediation.ironsource.InterstitialAdapter.InterstitialCallback
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter

internal class LevelPlayInterstitialEventsListener(
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val ironSourceErrorFactory: ErrorFactory,
    private val prefetchListener: PrefetchListenerWrapper?
) : InterstitialCallback {

    override fun onAdLoaded(info: AdInfoData) {
        prefetchListener?.notifyPrefetched(info)
        // The prefetch listener is told before the cache is written and before the adapter
        // listener learns of the load.
        InterstitialAdHolder.setAd(info)
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    override fun onAdLoadFailed(code: Int, message: String?) {
        prefetchListener?.notifyPrefetchFailed(code, message)
        val mediateError = ironSourceErrorFactory.createError(code, message)
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(mediateError)
    }

    override fun onAdOpened() {
        mediatedInterstitialAdapterListener.onAdImpression()
    }

    override fun onAdShown() {
        mediatedInterstitialAdapterListener.onInterstitialShown()
    }

    override fun onAdShowFailed(code: Int, message: String?) {
        val mediateError = ironSourceErrorFactory.createError(code, message)
        // A show failure is reported as onInterstitialFailedToLoad, built by the same error
        // factory as load failures.
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(mediateError)
    }

    override fun onAdClicked() {
        // Each click is reported twice: as a click, then as leaving the application.
        mediatedInterstitialAdapterListener.onInterstitialClicked()
        mediatedInterstitialAdapterListener.onInterstitialLeftApplication()
    }

    override fun onAdClosed() {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

}
