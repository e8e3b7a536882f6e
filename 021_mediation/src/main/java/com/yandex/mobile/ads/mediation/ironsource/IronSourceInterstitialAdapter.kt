/*
 * Exposes the interstitial operations of the global IronSource API behind InterstitialAdapter.
 * Readiness, capping, loading and showing are direct static calls, and no state is held here.
 * setListener registers an InterstitialListenerAdapter that turns each SDK callback into the
 * matching InterstitialCallback method. Calling setListener before loadAd is what lets load
 * results reach the callback.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.yandex.mobile.ads.mediation.ironsource.InterstitialAdapter.InterstitialCallback

class IronSourceInterstitialAdapter(
    private val adInfoMapper: (AdInfo) -> AdInfoData,
) : InterstitialAdapter {
    override fun isReady(): Boolean {
        return IronSource.isInterstitialReady()
    }

    override fun isPlacementCapped(placementName: String): Boolean {
        return IronSource.isInterstitialPlacementCapped(placementName)
    }

    override fun setListener(listener: InterstitialCallback) {
        val adapter = InterstitialListenerAdapter(listener, adInfoMapper)
        // The listener is set on the SDK itself rather than on an ad object, so it applies to
        // whichever interstitial the static calls load and show.
        IronSource.setLevelPlayInterstitialListener(adapter)
    }

    override fun loadAd() {
        IronSource.loadInterstitial()
    }

    override fun showAd(activity: Activity, placementName: String) {
        IronSource.showInterstitial(placementName)
    }

    @VisibleForTesting
    class InterstitialListenerAdapter(
        private val listener: InterstitialCallback,
        private val adInfoMapper: (AdInfo) -> AdInfoData,
    ) : LevelPlayInterstitialListener {
        /**
         * onAdReady becomes onAdLoaded with mapped info; show failures pass only the error code
         * and message, and the other events carry no data.
         */
        override fun onAdReady(adInfo: AdInfo) {
            val mappedInfo = adInfoMapper(adInfo)
            listener.onAdLoaded(mappedInfo)
        }

        override fun onAdLoadFailed(error: IronSourceError) {
            listener.onAdLoadFailed(error.errorCode, error.errorMessage)
        }

        override fun onAdOpened(adInfo: AdInfo) {
            listener.onAdOpened()
        }

        override fun onAdShowSucceeded(adInfo: AdInfo) {
            listener.onAdShown()
        }

        override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
            listener.onAdShowFailed(error.errorCode, error.errorMessage)
        }

        override fun onAdClicked(adInfo: AdInfo) {
            listener.onAdClicked()
        }

        override fun onAdClosed(adInfo: AdInfo) {
            listener.onAdClosed()
        }
    }
}
