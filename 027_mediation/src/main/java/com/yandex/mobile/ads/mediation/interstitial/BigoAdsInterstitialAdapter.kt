/*
 * Adapts the mediation interstitial API to an InterstitialController. loadInterstitial parses the
 * extras, applies user consent and checks the app and slot identifiers. It then creates a
 * controller and starts loading, with the mediation listener wrapped in a
 * BigoInterstitialEventListener. isLoaded, getAdObject and showInterstitial all act on the current
 * controller. onInvalidate destroys that controller and drops it. Bidder token requests go to a
 * separate token loader.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.bigoads.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.bigoads.BigoAdsDependencies
import com.yandex.mobile.ads.mediation.bigoads.BigoAdsIdentifiers
import com.yandex.mobile.ads.mediation.bigoads.BigoBidderTokenLoader
import com.yandex.mobile.ads.mediation.bigoads.BigoDataParser
import com.yandex.mobile.ads.mediation.bigoads.BigoErrorFactory
import com.yandex.mobile.ads.mediation.bigoads.BigoInterstitialEventListener
import com.yandex.mobile.ads.mediation.bigoads.InterstitialController
import com.yandex.mobile.ads.mediation.bigoads.InterstitialControllerFactory
import com.yandex.mobile.ads.mediation.bigoads.PrivacyConfigurator

/**
 * The default bidderTokenLoaderController is built with the dataParserFactory parameter, so a
 * custom parser factory also reaches the token loader.
 */
class BigoAdsInterstitialAdapter(
    private val adapterInfoProvider: AdapterInfoProvider = AdapterInfoProvider(),
    private val errorFactory: BigoErrorFactory = BigoErrorFactory(),
    private val controllerFactory: InterstitialControllerFactory = BigoAdsDependencies.getInterstitialControllerFactory(),
    private val dataParserFactory: BigoDataParser.BigoDataParserFactory = BigoDataParser.BigoDataParserFactory(),
    private val bidderTokenLoaderController: BigoBidderTokenLoader = BigoBidderTokenLoader(
        bidderTokenLoader = BigoAdsDependencies.createBidTokenProvider(),
        dataParserFactory = dataParserFactory,
    ),
    private val privacyConfigurator: PrivacyConfigurator = BigoAdsDependencies.createPrivacyConfigurator(),
) : MediatedInterstitialAdapter(), MediatedBidderTokenLoader {

    private var interstitialController: InterstitialController? = null
    /**
     * Set on every load attempt, including ones that fail validation, and not cleared by
     * onInvalidate. Its slotId becomes the ad unit id in getAdObject.
     */
    private var adsIdentifiers: BigoAdsIdentifiers? = null

    override fun isLoaded(): Boolean {
        // Returns false before any load has started and after onInvalidate.
        return interstitialController?.isLoaded ?: false
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    /**
     * Returns false because impressions come from the SDK through the controller listener's
     * onAdImpression.
     */
    override fun getShouldTrackImpressionAutomatically(): Boolean {
        return false
    }

    override fun getAdObject(): MediatedAdObject? {
        // Returns null until an ad has loaded. The ad id comes from the creative id, and the unit
        // id is null if no identifiers were parsed.
        return interstitialController?.ad?.let { ad ->
            MediatedAdObject(
                ad,
                MediatedAdObjectInfo.Builder()
                    .setAdUnitId(adsIdentifiers?.slotId)
                    .setAdId(ad.creativeId)
                    .build()
            )
        }
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        // Catches exceptions thrown synchronously during parsing, consent setup, controller
        // creation or the start of loading, and reports them as error code 1. Asynchronous SDK
        // errors arrive through the listener instead.
        try {
            val parser = dataParserFactory.create(localExtras, serverExtras)
            // Consent is applied before any load request is made.
            privacyConfigurator.configure(context, parser.userConsent)
            val adsIdentifiers = parser.identifiers
            this.adsIdentifiers = adsIdentifiers
            val bid = parser.bidId
            val appId = adsIdentifiers?.appId
            val slotId = adsIdentifiers?.slotId
            val isTestMode = parser.isTestMode
            // An empty or null appId or slotId fails the load with an identifiers error, and no
            // controller is created. For example, an appId of "" is rejected.
            if (appId.isNullOrEmpty() || slotId.isNullOrEmpty()) {
                listener.onInterstitialFailedToLoad(
                    errorFactory.createAdsIdentifiersInconsistentError(adsIdentifiers)
                )
            } else {
                val controller = controllerFactory.createController(context)
                this.interstitialController = controller
                controller.loadAd(
                    appId,
                    slotId,
                    bid,
                    isTestMode,
                    BigoInterstitialEventListener(listener, errorFactory),
                )
            }
        } catch (error: Throwable) {
            listener.onInterstitialFailedToLoad(
                MediatedAdRequestError(
                    1,
                    error.message ?: "Unknown reason",
                )
            )
        }
    }

    override fun showInterstitial(activity: Activity) {
        // Does nothing if no valid load has created a controller.
        interstitialController?.show(activity)
    }

    override fun onInvalidate() {
        // After this, isLoaded returns false and showInterstitial does nothing until the next
        // load.
        interstitialController?.destroy()
        interstitialController = null
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Passes the caller's extras and listener straight to the token loader.
        bidderTokenLoaderController.loadBidderToken(context, extras, listener, null)
    }
}
