/*
 * Loads and shows a StartApp interstitial for the mediation layer. Loading checks the app and
 * account ids, initializes the SDK with the SDK-wide preferences, turns off the splash and
 * automatic interstitials, sends consent, and then loads an ad in automatic mode. The loaded ad,
 * its listener and the tag are kept in fields that showing reads later. Showing therefore works
 * only after a load has stored an ad and before invalidation clears it. Missing ids and thrown
 * exceptions are reported to the mediation listener directly, and SDK load results reach it
 * through StartAppInterstitialListener.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class StartAppInterstitialAdapter : MediatedInterstitialAdapter() {

    private val startAppAdapterErrorConverter = StartAppAdapterErrorConverter()
    private val startAppSdkConfigurator = StartAppSdkConfigurator()
    private val adapterInfoProvider = StartAppAdapterInfoProvider()

    private var startAppAd: StartAppAd? = null
    private var startAppInterstitialListener: StartAppInterstitialListener? = null
    private var tag: String? = null

    /**
     * False until a load has created an ad and the SDK reports it ready, and false again after
     * onInvalidate.
     */
    override fun isLoaded(): Boolean = startAppAd?.isReady ?: false

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val mediationDataParser = StartAppMediationDataParser(localExtras, serverExtras)
            val startAppIdentifier = mediationDataParser.parseStartAppIdentifier()
            val appId = startAppIdentifier.appId
            val devId = startAppIdentifier.accountId
            // Both ids are required, and a missing one fails the request before the SDK is
            // initialized or any field is set.
            if (appId.isNullOrEmpty() || devId.isNullOrEmpty()) {
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                    startAppAdapterErrorConverter.convertToRequestError(
                        "Invalid ad request parameters",
                    ),
                )
                return
            }
            // Stored for showInterstitial, which passes it to showAd, and it may be null.
            tag = startAppIdentifier.tag

            val startAppRequestParametersConfigurator = StartAppRequestParametersConfigurator(mediationDataParser)
            StartAppSDK.init(
                context,
                devId,
                appId,
                startAppRequestParametersConfigurator.configureSdkAdPreferences(),
                ENABLE_RETURN_ADS,
            )
            // Stops the SDK from showing its own splash or automatic interstitials next to the
            // mediated one.
            StartAppAd.disableSplash()
            StartAppAd.disableAutoInterstitial()

            // Consent is sent after init and before the ad is loaded.
            startAppSdkConfigurator.configureUserConsent(context, mediationDataParser)

            val adMode = StartAppAd.AdMode.AUTOMATIC
            val adPreferences = startAppRequestParametersConfigurator.configureAdPreferences()
            // The same listener gets the load callbacks here and the display callbacks later in
            // showInterstitial.
            startAppInterstitialListener = StartAppInterstitialListener(
                startAppAdapterErrorConverter,
                mediatedInterstitialAdapterListener,
            )
            val ad = StartAppAd(context)
            startAppAd = ad
            ad.loadAd(adMode, adPreferences, startAppInterstitialListener)
        } catch (exception: Exception) {
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                startAppAdapterErrorConverter.convertToInternalError(
                    exception.message,
                ),
            )
        }
    }

    override fun onInvalidate() {
        // Only the ad reference is dropped, while the listener and tag stay set.
        startAppAd = null
    }

    override fun showInterstitial() {
        // Does nothing when no ad was loaded or the adapter was invalidated.
        startAppAd?.showAd(tag, startAppInterstitialListener)
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    companion object {
        private const val ENABLE_RETURN_ADS = false
    }
}
