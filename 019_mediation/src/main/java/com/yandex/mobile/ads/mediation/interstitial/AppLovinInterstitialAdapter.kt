/*
 * Loads and shows an AppLovin interstitial for the mediation layer. loadInterstitial parses the
 * extras, applies privacy settings and builds an AppLovinInterstitialAdDialog wired to one
 * AppLovinInterstitialListener. It then asks the SDK's ad service for an ad, by bid token or by
 * zone. The listener reports results to the mediation listener and hands the received ad back
 * through onAppLovinAdLoaded, where this class stores it. showInterstitial renders that stored ad
 * in the dialog, so it only has an effect after a successful load and before onInvalidate clears
 * the state.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context

import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader

class AppLovinInterstitialAdapter : MediatedInterstitialAdapter(), AppLovinLoadListener,
    MediatedBidderTokenLoader {

    /**
     * Created per load; null before loadInterstitial gets this far, when create returns null, and
     * after onInvalidate.
     */
    private var interstitialAdDialog: AppLovinInterstitialAdDialog? = null
    private val appLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()
    private val appLovinSdkProvider = AppLovinSdkProvider()
    private val appLovinPrivacySettingsConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider = AppLovinAdapterInfoProvider()
    private val bidderTokenProvider = AppLovinBidderTokenLoader(appLovinSdkProvider)

    /**
     * Kept from the parsed identifiers; isLoaded treats null as not loaded.
     */
    private var zoneId: String? = null
    /**
     * Set only through onAppLovinAdLoaded, which the listener calls with the received ad or with
     * null on failure, so a failed reload clears an older ad.
     */
    private var appLovinAd: AppLovinAd? = null

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, *>,
        serverExtras: Map<String, String>
    ) {
        // Only exceptions thrown while this method runs are caught and reported as an internal
        // error carrying the exception message; callbacks that arrive later are outside this
        // block.
        try {
            val mediationDataParser = AppLovinMediationDataParser(localExtras, serverExtras)

            // Runs before the identifiers are checked, so privacy settings are applied even when
            // the request is then rejected for missing identifiers.
            appLovinPrivacySettingsConfigurator.configurePrivacySettings(
                context,
                mediationDataParser
            )

            val appLovinIdentifiers = mediationDataParser.parseAppLovinIdentifiers()
            if (appLovinIdentifiers != null) {
                val appLovinSdk = appLovinSdkProvider.getAppLovinSdk(context, appLovinIdentifiers.sdkKey)
                // One listener fills the load, click, display and playback slots, and receives
                // this adapter so it can pass the loaded ad back.
                val appLovinInterstitialListener = AppLovinInterstitialListener(
                    appLovinAdapterErrorFactory,
                    mediatedInterstitialAdapterListener,
                    this
                )

                zoneId = appLovinIdentifiers.zoneId
                interstitialAdDialog = AppLovinInterstitialAd.create(appLovinSdk, context)?.apply {
                    adClickListener = appLovinInterstitialListener
                    adDisplayListener = appLovinInterstitialListener
                    adLoadListener = appLovinInterstitialListener
                    adVideoPlaybackListener = appLovinInterstitialListener
                }

                // The ad is requested from the SDK's ad service rather than through the dialog; a
                // bid token, when present, takes precedence over the zone id.
                val adService = appLovinSdk.adService
                val bidToken = mediationDataParser.parseBidId()
                if (bidToken != null) {
                    adService.loadNextAdForAdToken(bidToken, appLovinInterstitialListener)
                } else {
                    adService.loadNextAdForZoneId(zoneId, appLovinInterstitialListener)
                }
            } else {
                // On this path no SDK is obtained and no fields change.
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                    appLovinAdapterErrorFactory.createInvalidAdRequestParametersError()
                )
            }
        } catch (error: Exception) {
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                appLovinAdapterErrorFactory.createInternalError(error.message)
            )
        }
    }

    override fun onAppLovinAdLoaded(appLovinAd: AppLovinAd?) {
        this.appLovinAd = appLovinAd
    }

    /**
     * True only when all three are set, that is after adReceived delivered a non-null ad and
     * before onInvalidate.
     */
    override fun isLoaded(): Boolean {
        return zoneId != null && interstitialAdDialog != null && appLovinAd != null
    }

    override fun showInterstitial() {
        // Local copies let the null checks smart-cast the mutable properties; if either is missing
        // the call does nothing and sends no callback.
        val appLovinInterstitialAd = interstitialAdDialog
        val appLovinAd = appLovinAd
        if (appLovinInterstitialAd != null && appLovinAd != null) {
            appLovinInterstitialAd.showAndRender(appLovinAd)
        }
    }

    override fun onInvalidate() {
        // Detaches the listener from all four slots before dropping the dialog, so it no longer
        // forwards events to the mediation listener. zoneId stays set, but isLoaded still turns
        // false because the dialog and ad are cleared.
        interstitialAdDialog?.let { interstitialAd ->
            interstitialAd.adClickListener = null
            interstitialAd.adDisplayListener = null
            interstitialAd.adLoadListener = null
            interstitialAd.adVideoPlaybackListener = null
            interstitialAdDialog = null
        }
        appLovinAd = null
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return appLovinAdapterInfoProvider.getAdapterInfo()
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Delegates to AppLovinBidderTokenLoader, which shares this adapter's SDK provider.
        return bidderTokenProvider.loadBidderToken(context, extras, listener)
    }
}
