/*
 * Loads one AppLovin interstitial and shows it through an interstitial dialog, relaying events to
 * the adapter's listener. loadAd creates the dialog and wires one InterstitialAdListener to both
 * the dialog and the ad service request. That listener stores the received ad back through setAd,
 * and isReady and show depend on the stored ad. Readiness needs both the dialog and the ad.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.applovin.sdk.AppLovinSdk
import com.yandex.mobile.ads.mediation.applovin.AppLovinInterstitialWrapper.InterstitialListener

internal class InterstitialLoader(
    private val context: Context,
    private val appLovinSdk: AppLovinSdk,
) : AppLovinInterstitialWrapper {

    private var dialog: AppLovinInterstitialAdDialog? = null
    private var currentAd: AppLovinAd? = null

    override fun getAd(): AppLovinAd? = currentAd

    override fun isReady(): Boolean = dialog != null && currentAd != null

    fun loadAd(
        zoneId: String,
        bidResponse: String?,
        interstitialListener: InterstitialListenerAdapter
    ) {
        // Passing the setAd reference lets the listener store the ad without holding the loader
        // itself.
        val listener = InterstitialAdListener(interstitialListener, ::setAd)
        val adService = appLovinSdk.adService

        // If create yields null, no listeners are attached, and isReady stays false even when the
        // load succeeds.
        dialog = AppLovinInterstitialAd.create(appLovinSdk, context)?.apply {
            adClickListener = listener
            adDisplayListener = listener
            adLoadListener = listener
            adVideoPlaybackListener = listener
        }
        when {
            // Any non-null bid response takes the token path and ignores the zone ID.
            bidResponse != null -> adService.loadNextAdForAdToken(bidResponse, listener)
            else -> adService.loadNextAdForZoneId(zoneId, listener)
        }
    }

    override fun show() {
        // Both values are read once into locals, so the check and the call see the same pair. If
        // either is missing, nothing happens.
        val localDialog = dialog
        val localAd = currentAd
        if (localDialog != null && localAd != null) {
            localDialog.showAndRender(localAd)
        }
    }

    override fun destroy() {
        dialog?.apply {
            adClickListener = null
            adDisplayListener = null
            adLoadListener = null
            adVideoPlaybackListener = null
            dialog = null
        }
        currentAd = null
    }

    fun setAd(ad: AppLovinAd?) {
        currentAd = ad
    }

    @VisibleForTesting
    class InterstitialAdListener(
        listener: InterstitialListenerAdapter,
        private val onAppLovinAdLoaded: (ad: AppLovinAd?) -> Unit
    ) : AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener,
        AppLovinAdVideoPlaybackListener {

        private val listener: InterstitialListener = listener

        override fun adReceived(ad: AppLovinAd?) {
            // The ad is stored before the adapter is notified, so isReady or show called from the
            // loaded callback finds it set.
            onAppLovinAdLoaded(ad)
            if (ad != null) {
                listener.onInterstitialLoaded()
            } else {
                listener.onInterstitialRequested()
            }
        }

        override fun failedToReceiveAd(errorCode: Int) {
            // Clearing the ad on failure keeps isReady false after a failed reload.
            onAppLovinAdLoaded(null)
            listener.onInterstitialFailedToLoad(errorCode)
        }

        override fun adClicked(ad: AppLovinAd?) {
            // A click is reported as both a click and leaving the application.
            listener.onInterstitialClicked()
            listener.onInterstitialLeftApplication()
        }

        override fun adDisplayed(ad: AppLovinAd?) {
            listener.onInterstitialShown()
        }

        override fun adHidden(ad: AppLovinAd?) {
            listener.onInterstitialDismissed()
        }

        override fun videoPlaybackBegan(ad: AppLovinAd?) = Unit
        override fun videoPlaybackEnded(ad: AppLovinAd?, percentViewed: Double, fullyWatched: Boolean) = Unit
    }
}
