/*
 * Translates AppLovin SDK callbacks for one interstitial into calls on the mediation listener.
 * Each load result is first handed to the AppLovinLoadListener, then reported as loaded or failed.
 * Display, hide and click events map directly to shown, dismissed and clicked, and playback events
 * are ignored.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class AppLovinInterstitialListener(
    private val adapterErrorFactory: AppLovinAdapterErrorFactory,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
    private val appLovinLoadListener: AppLovinLoadListener
) : AppLovinAdLoadListener,
    AppLovinAdDisplayListener,
    AppLovinAdClickListener,
    AppLovinAdVideoPlaybackListener {

    private val adapterErrorConverter = AppLovinAdapterErrorConverter()

    /**
     * The ad is passed on before the null check, so a null ad also clears the adapter's stored ad
     * before the failed-to-load error is sent.
     */
    override fun adReceived(ad: AppLovinAd?) {
        appLovinLoadListener.onAppLovinAdLoaded(ad)
        if (ad != null) {
            mediatedInterstitialAdapterListener.onInterstitialLoaded()
        } else {
            val loadError = adapterErrorFactory.createFailedToLoadError()
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(loadError)
        }
    }

    /**
     * Clears the adapter's stored ad so isLoaded turns false, then maps the AppLovin error code
     * through the converter.
     */
    override fun failedToReceiveAd(errorCode: Int) {
        appLovinLoadListener.onAppLovinAdLoaded(null)
        val loadError = adapterErrorConverter.convertAppLovinError(errorCode)
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(loadError)
    }

    override fun adDisplayed(ad: AppLovinAd?) {
        mediatedInterstitialAdapterListener.onInterstitialShown()
    }

    override fun videoPlaybackBegan(ad: AppLovinAd?) = Unit

    override fun videoPlaybackEnded(ad: AppLovinAd?, percentViewed: Double, fullyWatched: Boolean) =
        Unit

    override fun adHidden(ad: AppLovinAd?) {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    /**
     * Each click is reported as both a click and leaving the application, in that order.
     */
    override fun adClicked(ad: AppLovinAd?) {
        mediatedInterstitialAdapterListener.onInterstitialClicked()
        mediatedInterstitialAdapterListener.onInterstitialLeftApplication()
    }
}
