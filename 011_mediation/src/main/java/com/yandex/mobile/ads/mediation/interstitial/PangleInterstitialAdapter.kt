/*
 * Adapts Pangle interstitial ads to the mediation interstitial contract. loadInterstitial checks
 * for an Activity and parses identifiers, consent and bid id from the extras. It then asks the
 * initializer to start the SDK, and the init callback requests the ad. PangleInterstitialListener
 * receives the load result and passes the ad back through loadedAdConsumer into loadedAd.
 * showInterstitial attaches that same listener for interaction events and shows the ad on the
 * stored activity, and onInvalidate detaches what the load set up.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.PangleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.PangleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.PangleBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.PangleInitialisationConfigProvider
import com.yandex.mobile.ads.mediation.base.PangleInitializer
import com.yandex.mobile.ads.mediation.base.PangleMediationDataParser
import com.yandex.mobile.ads.mediation.base.PangleUserDataConfigurator
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class PangleInterstitialAdapter :
    MediatedInterstitialAdapter(),
    MediatedBidderTokenLoader {

    private val errorFactory = PangleAdapterErrorFactory()
    private val pangleAdapterInfoProvider = PangleAdapterInfoProvider()
    private val pangleBidderTokenProvider = PangleBidderTokenLoader()
    private val pangleInitialisationConfigProvider = PangleInitialisationConfigProvider()
    /**
     * The initializer is built with the config provider and is also passed to the bidder token
     * loader, so ad loading and token loading go through one instance per adapter.
     */
    private val pangleInitializer = PangleInitializer(pangleInitialisationConfigProvider)
    /**
     * Bridge that lets the listener hand the loaded ad back to this adapter; isLoaded and
     * showInterstitial read the stored value.
     */
    private val loadedAdConsumer = object :
        PangleInterstitialListener.LoadedAdConsumer {
        override fun onAdLoadedAndCached(ad: PAGInterstitialAd) {
            loadedAd = ad
        }
    }

    /**
     * Kept from loadInterstitial because showInterstitial takes no context and the ad must be
     * shown on an Activity; once onInvalidate nulls it, showInterstitial does nothing.
     */
    private var activity: Activity? = null
    private var interstitialListener: PangleInterstitialListener? = null
    private var loadedAd: PAGInterstitialAd? = null
    /**
     * Retained so onInvalidate can hand the same callback object to the initializer's
     * removeListener.
     */
    private var initCallbackInstance: PangleInitializer.PangleInitCallback? = null

    /**
     * Builds the callback given to the initializer: on success it loads the placement with the
     * prepared listener, and on error it converts the Pangle code and message into a load failure.
     */
    private fun createInitCallback(
        placementId: String,
        bidId: String?,
        adapterListener: MediatedInterstitialAdapterListener,
        listener: PangleInterstitialListener,
    ) = object : PangleInitializer.PangleInitCallback {
        override fun onSuccess() {
            val request = PAGInterstitialRequest()
            // The ad string is set only when the extras carried a bid id; otherwise the request is
            // sent without it.
            bidId?.let { request.setAdString(it) }
            PAGInterstitialAd.loadAd(placementId, request, listener)
        }

        override fun onError(code: Int, message: String) {
            val error = errorFactory.convertPangleError(code, message)
            adapterListener.onInterstitialFailedToLoad(error)
        }
    }

    /**
     * Reports the activity-required error itself, so the caller only needs the returned boolean to
     * stop.
     */
    private fun checkContextIsActivity(
        context: Context,
        adapterListener: MediatedInterstitialAdapterListener
    ): Boolean {
        return if (context !is Activity) {
            val adapterError = errorFactory.createActivityRequiredError()
            adapterListener.onInterstitialFailedToLoad(adapterError)
            false
        } else {
            true
        }
    }

    override fun loadInterstitial(
        context: Context,
        adapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        if (checkContextIsActivity(context, adapterListener)) {
            activity = context as Activity
            val dataParser = PangleMediationDataParser(localExtras, serverExtras)
            // Age restriction is applied from the extras before identifiers are checked and before
            // initialisation, so it runs even when the identifiers turn out to be missing.
            PangleUserDataConfigurator().configureAgeRestrictedUser(dataParser)

            try {
                // A null result means the identifiers are absent and leads to the
                // invalid-parameters error; an exception from parsing or initialisation lands in
                // the catch below.
                val identifiers = dataParser.parsePangleIdentifiers()

                if (identifiers != null) {
                    val listener = PangleInterstitialListener(
                        adapterListener,
                        errorFactory,
                        loadedAdConsumer
                    )
                    val consent = dataParser.parseUserConsent()
                    val bidId = dataParser.parseBidId()
                    val initCallback =
                        createInitCallback(identifiers.placementId, bidId, adapterListener, listener)

                    pangleInitializer.initialize(
                        identifiers.appId,
                        consent,
                        context,
                        initCallback
                    )

                    // These are stored only after initialize returns, so if it throws they keep
                    // their previous values.
                    interstitialListener = listener
                    initCallbackInstance = initCallback
                } else {
                    adapterListener.onInterstitialFailedToLoad(
                        errorFactory.createInvalidParametersError()
                    )
                }
            } catch (exception: Exception) {
                // Any Exception becomes an internal error carrying its message, so the listener
                // gets a failure callback instead of the exception propagating.
                val error = errorFactory.createInternalError(exception.message)
                adapterListener.onInterstitialFailedToLoad(error)
            }
        }
    }

    override fun isLoaded(): Boolean {
        return loadedAd != null
    }

    /**
     * Detaches the init callback, clears the ad's interaction listener and drops the listener and
     * activity; loadedAd itself stays set, so isLoaded can still return true afterwards.
     */
    override fun onInvalidate() {
        initCallbackInstance?.let(pangleInitializer::removeListener)
        initCallbackInstance = null
        loadedAd?.setAdInteractionListener(null)
        interstitialListener = null
        activity = null
    }

    override fun showInterstitial() {
        activity?.let {
            // Interaction events are wired only at show time, pairing the ad with the listener
            // created during its load; with no loaded ad both calls are skipped.
            loadedAd?.setAdInteractionListener(interstitialListener)
            loadedAd?.show(it)
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Token loading reuses this adapter's initializer rather than a separate one.
        pangleBidderTokenProvider.loadBidderToken(context, extras, listener, pangleInitializer)
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = pangleAdapterInfoProvider.getAdapterInfo()
}
