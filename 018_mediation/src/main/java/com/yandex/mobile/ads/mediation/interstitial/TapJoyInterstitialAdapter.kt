/*
 * Loads and shows TapJoy interstitial ads for the mediation layer. loadInterstitial checks for an
 * Activity, parses identifiers and auction data from the extras, then starts TapJoy initialization
 * with a callback. Content is requested only when that callback's onSuccess runs, and the returned
 * placement is stored then. isLoaded and showInterstitial read that placement, so they have
 * nothing to act on until initialization has succeeded. Load events reach the mediation listener
 * through TapJoyInterstitialListener, and onInvalidate unregisters the pending init callback.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.tapjoy.TJPlacement
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.TapJoyAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.TapJoyAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.TapJoyContentLoader
import com.yandex.mobile.ads.mediation.base.TapJoyInitializer
import com.yandex.mobile.ads.mediation.base.TapJoyMediationDataParser
import com.yandex.mobile.ads.mediation.base.TapJoyPrivacyPolicyConfigurator
import com.yandex.mobile.ads.mediation.base.TapjoyBidderTokenLoader

import java.util.HashMap

class TapJoyInterstitialAdapter : MediatedInterstitialAdapter(), MediatedBidderTokenLoader {
    private val errorFactory = TapJoyAdapterErrorFactory()
    private val adapterInfoProvider = TapJoyAdapterInfoProvider()
    private val tapJoyContentLoader = TapJoyContentLoader()
    private val tapjoyBidderTokenProvider = TapjoyBidderTokenLoader();
    private val tapJoyPrivacyPolicyConfigurator = TapJoyPrivacyPolicyConfigurator();
    /**
     * The initializer is built with the privacy configurator and is shared by ad loading and
     * loadBidderToken.
     */
    private val tapJoyInitializer = TapJoyInitializer(tapJoyPrivacyPolicyConfigurator)
    /**
     * Stays null until init onSuccess assigns the result of requestContent; each successful load
     * replaces it.
     */
    private var placement: TJPlacement? = null
    /**
     * Holds only the callback from the most recent load, since each load overwrites it, so
     * onInvalidate can remove only that one.
     */
    private var initCallbackInstance: TapJoyInitializer.TapJoyInitCallback? = null

    private fun createInitCallback(
        activity: Activity,
        placementName: String,
        auctionData: HashMap<String, String>?,
        adapterListener: MediatedInterstitialAdapterListener,
        listener: TapJoyInterstitialListener
    ): TapJoyInitializer.TapJoyInitCallback {
        // Captures the load's arguments so the content request can run later, once the initializer
        // reports its outcome.
        return object : TapJoyInitializer.TapJoyInitCallback {
            override fun onSuccess() {
                placement = tapJoyContentLoader.requestContent(
                   activity,
                    placementName,
                    auctionData,
                    listener,
                    null, // video listener is not needed for interstitial
                )
            }

            override fun onError() {
                adapterListener.onInterstitialFailedToLoad(errorFactory.createFailedToInitError())
            }
        }
    }

    override fun loadInterstitial(
        context: Context,
        adapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        // Content requests need an Activity, so any other Context fails the load at once without
        // touching TapJoy.
        if (context !is Activity) {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createActivityRequiredError())
            return;
        }

        val mediationDataParser = TapJoyMediationDataParser(localExtras, serverExtras)

        try {
            // parse tapjoy identifiers
            val tapJoyIdentifiers = mediationDataParser.parseTapJoyIdentifiers()
            val auctionData = mediationDataParser.parseAuctionData()

            // A null result from parseTapJoyIdentifiers means required identifiers were missing,
            // which the run branch below handles.
            tapJoyIdentifiers?.let {
                val interstitialListener = TapJoyInterstitialListener(adapterListener, errorFactory)
                val callback = createInitCallback(
                    context,
                    it.placementName,
                    auctionData,
                    adapterListener,
                    interstitialListener,
                )
                tapJoyInitializer.init(
                    mediationDataParser,
                    context,
                    callback
                )
                // Stored after init is called, so onInvalidate can later detach this callback from
                // the initializer.
                initCallbackInstance = callback
            } ?: run {
                // not all fields were returned
                adapterListener.onInterstitialFailedToLoad(errorFactory.createInvalidParametersError())
            }
        }  catch (e: Exception) {
            // Any exception from parsing or init becomes a failed-to-init error, using the
            // exception message or this fallback text when the message is null.
            val msg = e.message ?: "Failed to load ad"
            adapterListener.onInterstitialFailedToLoad(errorFactory.createFailedToInitError(msg))
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: MutableMap<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        tapjoyBidderTokenProvider.loadBidderToken(context, extras, listener, tapJoyInitializer)
    }

    override fun isLoaded(): Boolean {
        // False while no placement exists, for example before init succeeded; otherwise TapJoy's
        // own readiness flag.
        return placement?.isContentReady ?: false
    }

    override fun onInvalidate() {
        // remove init callback listener
        initCallbackInstance?.let {
            tapJoyInitializer.removeListener(it)
        }
        // Clearing the reference makes a repeated invalidate a no-op.
        initCallbackInstance = null
    }

    override fun showInterstitial() {
        // Does nothing when no placement was created.
        placement?.showContent()
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }
}
