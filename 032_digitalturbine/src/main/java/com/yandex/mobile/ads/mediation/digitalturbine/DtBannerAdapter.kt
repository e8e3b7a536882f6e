/*
 * Adapts Digital Turbine banners, served through the Inneractive SDK, to the mediation banner
 * adapter contract. loadBanner parses the app and slot ids, applies consent flags to the SDK, and
 * passes a BannerAdRequest (carrying this adapter, the listener, the params and the ids) to the
 * shared SDK initializer. load builds a fresh ad spot inside a BannerSession and wires a view unit
 * controller and a new FrameLayout into the request and event listeners. The session, container
 * and parsed ids are shared state: getAdObject reads them and onInvalidate clears them, so
 * getAdObject gives null before load has run and after invalidation.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo

abstract class DtBannerAdapter : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    @JvmField val errorFactory = AdapterErrorFactory()
    private val bannerHolder = DtFactories.createBannerHolder()
    private val adapterLogger = AdapterLogger()
    private val consentManager = DtFactories.getConsentManager()
    private val sdkInitializer = DtFactories.sdkInitializer
    private val bidderHelper = BidderTokenHelper(DtFactories.createBidderTokenProvider())

    /**
     * Holds the spot, unit controller and container of the most recent load; each call to load
     * replaces it.
     */
    private var bannerSession: BannerSession? = null
    private var adContainer: FrameLayout? = null
    private var spotIds: SpotIds? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.4.1.1")
            .setNetworkName("digitalturbine")
            .setNetworkSdkVersion("8.4.1.1")
            .build()
    }

    /**
     * Pairs the banner container with the slot id as its ad unit id; if either is absent the
     * result is null.
     */
    override fun getAdObject(): MediatedAdObject? {
        val container = adContainer ?: return null
        val slotId = spotIds?.slotId ?: return null
        return MediatedAdObject(container, MediatedAdObjectInfo.Builder().setAdUnitId(slotId).build())
    }

    override fun loadBanner(
        context: Context,
        listener: MediatedBannerAdapterListener,
        mediatedAdRequest: Map<String, Any>,
        extraParams: Map<String, String>,
    ) {
        try {
            val requestParams = DtRequestParams(mediatedAdRequest, extraParams)
            val ids = requestParams.parseSpotIds()
            // Assigned before the null check, so a failed parse also wipes ids left over from an
            // earlier load.
            spotIds = ids

            if (ids == null) {
                listener.onAdFailedToLoad(
                    AdapterErrorFactory.createError("Digital Turbine SDK requires a valid app_id and slot_id"),
                )
                return
            }

            // Consent flags take effect only when present as Booleans. A missing or non-Boolean
            // value leaves the SDK setting as it was, and the child-audience flag is only ever
            // switched on here, never off.
            val userConsent = mediatedAdRequest["user_consent"] as? Boolean
            val ageRestricted = mediatedAdRequest["age_restricted_user"] as? Boolean
            userConsent?.let { InneractiveAdManager.setGdprConsent(it) }
            if (ageRestricted == true) InneractiveAdManager.currentAudienceIsAChild()

            val request = BannerAdRequest(listener, this, requestParams, context, ids)
            // Initialization gets the application context, while the request keeps the caller's
            // context for building the spot and view later.
            sdkInitializer.initialize(context.applicationContext, ids.appId, request)
        } catch (e: Throwable) {
            listener.onAdFailedToLoad(AdapterErrorFactory.createError(e.message))
        }
    }

    // Creates a new ad spot for the slot and loads it by bid id when one is given, else by slot id
    fun load(context: Context, ids: SpotIds, bidId: String?, loadListener: BannerLoadCallback) {
        val session = BannerSession(null, BannerAdState())
        // The previous session's spot is destroyed before the new session takes its place, so each
        // adapter keeps at most one live spot.
        bannerSession?.spot?.destroy()
        bannerSession = session
        val slotId = ids.slotId
        session.spot?.destroy()
        session.spot = InneractiveAdSpotManager.get().createSpot()
        // Reuses a controller already on the session, otherwise creates one and stores it, so the
        // listener and the spot share the same instance.
        val controller = session.unitController
            ?: InneractiveAdViewUnitController().also { session.unitController = it }
        controller.setEventsListener(BannerEventsListener(loadListener))
        session.spot?.addUnitController(controller)
        val layout = FrameLayout(context)
        // The container fills the parent's width and takes its height from the ad content.
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        session.container = layout
        // The request listener receives the controller, the container and the session together
        // with the load callback.
        session.spot?.setRequestListener(BannerRequestListener(controller, layout, session, loadListener))
        // A non-empty bid id loads the bidding response; a null or empty value (for example "")
        // falls back to an ordinary request for the slot id.
        if (!bidId.isNullOrEmpty()) {
            session.spot?.loadAd(bidId)
        } else {
            session.spot?.requestAd(InneractiveAdRequest(slotId))
        }
        // Published as soon as the request has started, so getAdObject is non-null from here on,
        // even while the ad is still loading.
        adContainer = session.container
    }

    override fun onInvalidate() {
        // Destroys the spot first, then unbinds the controller from the container, and drops every
        // reference so that nothing from this load can be shown or reported later.
        bannerSession?.apply {
            spot?.destroy()
            unitController?.unbindView(container)
            spot = null
            unitController = null
            container = null
        }
        bannerSession = null
        adContainer = null
        spotIds = null
    }

    override fun loadBidderToken(
        context: Context,
        extraParams: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        val appId = extraParams["app_id"]
        // A missing or empty app_id fails the token request at once, without calling the helper.
        if (appId.isNullOrEmpty()) {
            listener.onBidderTokenFailedToLoad("app_id is missing")
            return
        }
        BidderTokenHelper.loadBidderToken(bidderHelper, context, appId, listener)
    }
}
