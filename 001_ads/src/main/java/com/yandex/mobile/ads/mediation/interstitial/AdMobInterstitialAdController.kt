/*
 * Receives the AdMob interstitial load result, keeps the loaded ad and later shows it. A
 * successful load stores the ad and signals the listener, while a failure goes to the shared error
 * handler. isLoaded and showInterstitial both depend on that stored ad.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class AdMobInterstitialAdController(
        private val errorHandler: AdMobInterstitialErrorHandler,
        private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener
) : InterstitialAdLoadCallback() {

    /**
     * Stays null until onAdLoaded; this class never resets it.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        this.interstitialAd = interstitialAd
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        errorHandler.handleOnAdFailedToLoad(
            loadAdError,
            mediatedInterstitialAdapterListener
        )
    }

    /**
     * Does nothing when no ad has loaded; otherwise it attaches a fresh callback before show so
     * display events reach the same listener.
     */
    fun showInterstitial(activity: Activity) {
        interstitialAd?.let { ad ->
            ad.fullScreenContentCallback = AdMobInterstitialAdCallback(
                errorHandler,
                mediatedInterstitialAdapterListener
            )
            ad.show(activity)
        }
    }

    fun isLoaded(): Boolean {
        return interstitialAd != null
    }
}
