/*
 * Wraps an AppLovin MAX interstitial. loadAd creates and stores the ad, attaches a listener that
 * forwards its events to a MediatedInterstitialListenerAdapter, and starts loading. show displays
 * the ad only once the stored ad reports that it is ready. destroy detaches the listener, destroys
 * the ad and clears the reference, after which isReady returns false.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk

class AppLovinMaxInterstitialAd(
    private val context: Context,
    private val appLovinSdk: AppLovinSdk
) : AppLovinMaxInterstitial {

    private var interstitialAd: MaxInterstitialAd? = null

    override fun getInterstitialAd(): MaxInterstitialAd? {
        return interstitialAd
    }

    override fun isReady(): Boolean {
        // Returns false when no ad has been loaded or after destroy, because the stored ad is then
        // null.
        return interstitialAd?.isReady ?: false
    }

    fun loadAd(adUnitId: String, listener: MediatedInterstitialListenerAdapter) {
        val ad = MaxInterstitialAd(adUnitId, appLovinSdk, context)
        interstitialAd = ad
        ad.setListener(AppLovinInterstitialAdListener(listener))
        ad.loadAd()
    }

    override fun show(activity: Activity) {
        // A call made before the ad is ready, or after destroy, does nothing and reports no error.
        if (isReady()) {
            interstitialAd?.showAd(activity)
        }
    }

    override fun destroy() {
        interstitialAd?.setListener(null)
        interstitialAd?.destroy()
        interstitialAd = null
    }

    @VisibleForTesting
    class AppLovinInterstitialAdListener(
        private val listener: MediatedInterstitialListenerAdapter
    ) : MaxAdListener {

        override fun onAdLoaded(ad: MaxAd) {
            listener.onInterstitialLoaded()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            listener.onInterstitialAdLoadFailed(error.message)
        }

        /**
         * A failure at show time reuses the load-failure callback.
         */
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            listener.onInterstitialAdLoadFailed(error.message)
        }

        /**
         * Each display reports the impression first and then the shown event.
         */
        override fun onAdDisplayed(ad: MaxAd) {
            listener.onAdImpression()
            listener.onInterstitialShown()
        }

        override fun onAdClicked(ad: MaxAd) {
            listener.onInterstitialClicked()
        }

        override fun onAdHidden(ad: MaxAd) {
            listener.onInterstitialDismissed()
        }
    }
}
