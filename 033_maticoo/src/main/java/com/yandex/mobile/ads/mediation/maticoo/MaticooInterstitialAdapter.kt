/*
 * Interstitial mediation adapter. loadInterstitial checks the context and credentials, applies
 * consent, records the placement, and hands an InterstitialLoadCallback to the scope holder to run
 * after initialization for the app key. load sets the SDK's per-placement listener to an
 * InterstitialEventDispatcher over the holder's CallbackRouter and registers an
 * InterstitialLoadListener so one load result reaches the mediation listener. It then requests the
 * ad, with a bid id when one is given. showInterstitial also registers that listener in the weak
 * registry before showing, and onInvalidate removes it from both registries.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.content.Context
import com.maticoo.sdk.ad.interstitial.InterstitialAd
import com.maticoo.sdk.core.MaticooAds
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

/**
 * Yandex Interstitial Adapter
 */
abstract class MaticooInterstitialAdapter : @Suppress("DEPRECATION") MediatedInterstitialAdapter(), MediatedBidderTokenLoader, MediatedAdapterInitializer {

    @JvmField val errors: ErrorFactory = ErrorFactory()
    /**
     * Comes from ServiceLocator; its callbackRouter is the one object that load, showInterstitial
     * and onInvalidate all go through.
     */
    private val interstitialHolder: InterstitialHolder = ServiceLocator.getInterstitialHolder()
    @Suppress("UNUSED_VARIABLE")
    private val tokenLoader: BidderTokenLoader = BidderTokenLoader(ServiceLocator.getInterstitialStateHolder())
    private val consentHelper: ConsentHelper = ServiceLocator.getConsentHelper()
    private val scope: CoroutineScopeHolder = ServiceLocator.getCoroutineScopeHolder()
    private val initializer: MaticooInitializer = MaticooInitializer(scope)

    /**
     * Set by load and read by showInterstitial and onInvalidate; adUnitId is the placement id used
     * as the key for SDK calls and both registries.
     */
    private var interstitialListener: InterstitialLoadListener? = null
    private var adUnitId: String? = null

    fun load(
        @Suppress("UNUSED_PARAMETER") activity: Activity,
        placementId: String,
        bidId: String?,
        listener: @Suppress("DEPRECATION") MediatedInterstitialAdapterListener
    ) {
        val loadListener = InterstitialLoadListener(placementId, listener)
        interstitialListener = loadListener
        // The dispatcher is installed before the registration and the request, so SDK events for
        // this placement go through the router from the start.
        InterstitialAd.setAdListener(placementId, InterstitialEventDispatcher(interstitialHolder.callbackRouter))
        interstitialHolder.callbackRouter.adListenerRegistry.addListener(placementId, loadListener)
        // A non-null bid id requests that specific bid; otherwise a plain load is issued for the
        // placement.
        if (bidId != null) {
            InterstitialAd.loadAd(placementId, bidId)
        } else {
            InterstitialAd.loadAd(placementId)
        }
    }

    override fun getAdapterInfo() = MediatedAdapterInfo.Builder()
        .setAdapterVersion("1.8.5.10")
        .setNetworkName("maticoo")
        .setNetworkSdkVersion("1.8.5.10")
        .build()

    /**
     * Returns false while no placement is recorded (null or empty); otherwise the answer is the
     * SDK's readiness for that placement.
     */
    override fun isLoaded(): Boolean {
        val token = adUnitId
        if (token != null && token.isNotEmpty() && InterstitialAd.isReady(token)) {
            return true
        }
        return false
    }

    override fun loadInterstitial(
        context: Context,
        listener: @Suppress("DEPRECATION") MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        if (context !is Activity) {
            listener.onInterstitialFailedToLoad(errors.createUnknownError("Zmaticoo SDK requires an Activity context to initialize"))
            return
        }
        try {
            val requestParams = MaticooRequestParams(localExtras, serverExtras)
            val credentials = requestParams.getCredentials()
            if (credentials == null) {
                listener.onInterstitialFailedToLoad(errors.createUnknownError("Zmaticoo SDK requires appKey/instanceId parameter to initialize"))
                return
            }
            // Consent is forwarded only when the extra is a Boolean; if it is absent or of another
            // type, the SDK setting is left unchanged.
            val consent = localExtras["user_consent"] as? Boolean
            if (consent != null) {
                MaticooAds.setGDPRConsent(consent)
            }
            val appKey = credentials.appKey
            // Recorded before the deferred load and kept even if the load later fails; isLoaded
            // and showInterstitial depend on it.
            this.adUnitId = credentials.placementId
            val loadCallback = InterstitialLoadCallback(
                requestParams,
                this,
                context,
                credentials.placementId,
                listener
            )
            scope.runAfterInitialization(
                context, appKey,
                loadCallback
            )
        } catch (throwable: Throwable) {
            // Any exception from parsing or scheduling becomes a load failure carrying the
            // exception's message.
            listener.onInterstitialFailedToLoad(errors.createUnknownError(throwable.message))
        }
    }

    /**
     * Does nothing unless a placement, a load listener and SDK readiness are all present. The
     * listener is registered before showAd so the registration already exists when the show
     * starts.
     */
    override fun showInterstitial(activity: Activity) {
        val token: String? = adUnitId
        val listener: InterstitialLoadListener? = interstitialListener
        if (token != null && listener != null && isLoaded()) {
            interstitialHolder.callbackRouter.weakListenerRegistry.register(token, listener)
            InterstitialAd.showAd(token)
        }
    }

    /**
     * Both registries are cleaned only when the placement and the listener are known; the fields
     * are reset regardless.
     */
    override fun onInvalidate() {
        val token: String? = adUnitId
        val listener: InterstitialLoadListener? = interstitialListener
        if (token != null && listener != null) {
            interstitialHolder.callbackRouter.adListenerRegistry.removeListener(token, listener)
            interstitialHolder.callbackRouter.weakListenerRegistry.unregister(token, listener)
        }
        interstitialListener = null
        adUnitId = null
    }

    override suspend fun initialize(context: Context, params: Map<String, String>): MediatedAdapterInitializationResult {
        return initializer.initialize(context, params)
    }

    /**
     * The context is not passed on; only the params and the listener go to the token loader.
     */
    override fun loadBidderToken(context: Context, params: Map<String, String>, listener: MediatedBidderTokenLoadListener) {
        tokenLoader.loadBidderToken(params, listener)
    }
}
