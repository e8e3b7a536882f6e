/*
 * Adapts Mintegral splash ads to the mediation app-open contract. loadAppOpenAd parses the
 * identifiers, stores them and starts SDK initialization, passing an AppOpenAdLoader as the
 * callback. load builds a fresh SplashController, whose MBSplashHandler preloads by bid token when
 * there is one and normally otherwise. Load and show events go through AppOpenListenerAdapter and
 * AppOpenAdEventForwarder. isLoaded, getAdObject, showAppOpenAd and onInvalidate all act on the
 * controller held in showController, which each load replaces and onInvalidate clears.
 */
package com.yandex.mobile.ads.mediation.mintegral

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.mbridge.msdk.out.MBSplashHandler
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo

abstract class MintegralAppOpenAdapter : MediatedAppOpenAdAdapter(), MediatedBidderTokenLoader, MediatedAdapterInitializer {

    /**
     * Protected so subclasses can use it; loadAppOpenAd calls it before any ad is requested.
     */
    protected val sdkInitializer                          = MintegralDependencies.getSdkInitializer()
    private val infoProvider                     = MintegralAdapterInfoProvider()
    private val errorReporter             = MintegralErrorFactory()
    private val biddingLoader               = MintegralUnusedF()
    private val initializer = MintegralAdapterInitializer(sdkInitializer)
    private val bannerHolderFactory             = MintegralDependencies.getBannerHolderFactory()
    /**
     * Supplies the token for loadBidderToken.
     */
    private val tokenLoader         = BidderTokenProvider(MintegralDependencies.createBidTokenProvider())

    /**
     * The current ad's state. Each load replaces it and onInvalidate clears it, so every query
     * below sees only the latest load.
     */
    private var showController: SplashController? = null
    /**
     * Set by loadAppOpenAd, to null when parsing fails, and read by getAdObject for the ad unit
     * id.
     */
    private var identifiers: MintegralIdentifiers? = null

    fun load(
        context: Context,
        identifiers: MintegralIdentifiers,
        bidId: String?,
        userConsent: Boolean?,
        listener: MediatedAppOpenAdAdapterListener,
    ) {
        // Destroys the previous handler first, so the old and new splash handlers are not both
        // alive; a destroy error must not block the new load.
        showController?.let { previous ->
            try {
                previous.splashHandler?.onDestroy()
            } catch (e: Exception) {
                // failures while destroying the handler are ignored
            }
            previous.splashHandler = null
        }
        // The new controller is installed before the Activity check. A failed load therefore still
        // leaves an empty controller, and isLoaded returns false for it.
        val controller = SplashController(MintegralConfigHolder(SdkConfig()))
        showController = controller
        val adUnitId    = identifiers.adUnitId
        val placementId = identifiers.placementId
        // Wraps the mediation listener together with errorReporter; every failure below passes a
        // plain message to this wrapper.
        val appOpenListener = AppOpenListenerAdapter(listener, errorReporter)

        if (context !is Activity) {
            appOpenListener.onAppOpenAdFailedToLoad("Context is not Activity")
            return
        }

        controller.listener = appOpenListener
        // Reset on each load; isLoaded reports false until this flag becomes true again.
        controller.loaded   = false
        // Stored so that isLoaded and SplashController.show check and show the same bidding ad.
        controller.bidToken = bidId

        if (controller.splashHandler == null) {
            try {
                controller.splashHandler?.onDestroy()
                val callback = AppOpenAdEventForwarder(controller, appOpenListener)
                // Uses the placement id, or the ad unit id when that is null. The load listener
                // and the show listener share one AppOpenAdEventForwarder bound to this
                // controller.
                val handler = MBSplashHandler(context, placementId ?: adUnitId, adUnitId, true, 5, 1, 30, 30)
                handler.setSupportZoomOut(true)
                handler.setLoadTimeOut(5L)
                handler.allowClickSplash(true)
                handler.setSplashLoadListener(AppOpenLoadListener(callback))
                handler.setSplashShowListener(AppOpenShowListener(callback))
                controller.splashHandler = handler
            } catch (e: Exception) {
                appOpenListener.onAppOpenAdFailedToLoad(e.message)
                return
            }
        }

        try {
            // A bid token loads the bidding ad; otherwise a regular preload is made
            if (bidId != null) {
                val handler = controller.splashHandler
                if (handler != null) {
                    handler.preLoadByToken(bidId)
                    return
                }
            }
            controller.splashHandler?.preLoad()
        } catch (e: Exception) {
            // Preload errors go through controller.listener, which is the same appOpenListener
            // assigned above.
            controller.listener?.onAppOpenAdFailedToLoad(e.message)
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = MediatedAdapterInfo.Builder().setAdapterVersion("17.0.31.0").setNetworkSdkVersion("MAL_17.0.31").setNetworkName("mintegral").build()

    override fun getShouldTrackImpressionAutomatically(): Boolean = false

    /**
     * Example: with bidToken "t" the result is isReady("t"), and with no token it is isReady. A
     * null result (no handler) falls back to isReady and then to false.
     */
    override fun isLoaded(): Boolean {
        val ctrl = showController ?: return false
        if (!ctrl.loaded) return false
        val token = ctrl.bidToken
        val ready = if (token != null) {
            ctrl.splashHandler?.isReady(token)
        } else {
            ctrl.splashHandler?.isReady
        }
        return ready ?: ctrl.splashHandler?.isReady ?: false
    }

    /**
     * Returns the raw splash handler as the ad object, tagged with the ad unit id from the last
     * loadAppOpenAd call.
     */
    override fun getAdObject(): MediatedAdObject? {
        val ctrl = showController ?: return null
        val mgr  = ctrl.splashHandler ?: return null
        return MediatedAdObject(mgr, MediatedAdObjectInfo.Builder().setAdUnitId(identifiers?.adUnitId).build())
    }

    override fun loadAppOpenAd(
        context: Context,
        listener: MediatedAppOpenAdAdapterListener,
        extras: Map<String, Any>,
        data: Map<String, String>,
    ) {
        // Any throwable raised during parsing or when starting initialization becomes a load
        // failure for the listener.
        try {
            val params      = MintegralParams(extras, data)
            val ids         = params.parseIdentifiers()
            // Assigned before the null check, so a failed parse also clears the previous
            // identifiers.
            identifiers     = ids
            val userConsent = params.getUserConsent()

            if (ids == null) {
                listener.onAppOpenAdFailedToLoad(errorReporter.adapterError(2, "Missing or invalid Mintegral identifiers"))
                return
            }

            // Returns at once, because initialization runs in a coroutine; loading continues in
            // the AppOpenAdLoader callback.
            sdkInitializer.initialize(context, ids.appId, ids.appKey, userConsent,
                AppOpenAdLoader(params, this, context, ids, userConsent, listener)
            )
        } catch (e: Throwable) {
            listener.onAppOpenAdFailedToLoad(errorReporter.adapterError(2, e.message ?: "Failed to load ad"))
        }
    }

    /**
     * Does nothing when no controller exists.
     */
    override fun showAppOpenAd(activity: Activity) { showController?.show(activity) }

    /**
     * Releases everything that load and show created: it destroys the handler, clears the flags,
     * token and listener, and detaches the ad container from its parent before dropping the
     * reference.
     */
    override fun onInvalidate() {
        showController?.let { controller ->
            try {
                controller.splashHandler?.onDestroy()
            } catch (e: Exception) {
                // failures while destroying the handler are ignored
            }
            controller.splashHandler = null
            controller.loaded = false
            controller.listener = null
            controller.bidToken = null
            (controller.adContainer?.parent as? ViewGroup)?.removeView(controller.adContainer)
            controller.adContainer = null
        }
        showController = null
    }

    override suspend fun initialize(
        context: Context,
        localExtras: Map<String, String>,
    ): MediatedAdapterInitializationResult {
        return initializer.initialize(context, localExtras)
    }

    /**
     * The request params are ignored; the provider always receives the listener and null.
     */
    override fun loadBidderToken(context: Context, params: Map<String, String>, listener: MediatedBidderTokenLoadListener) {
        tokenLoader.requestBidderToken(context, listener, null)
    }
}
