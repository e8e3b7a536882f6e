/*
 * Adapts Digital Turbine interstitials, served through the Inneractive SDK, to the mediation
 * interstitial contract. loadInterstitial applies consent flags, parses the ids and the optional
 * bid id, then creates an InterstitialSession around the holder's SDK instance and starts SDK
 * initialization. An InterstitialLoadCallback, holding the session, the request and an event
 * listener, takes over from there. isLoaded, getAdObject and showInterstitial all read the spot
 * stored on that session, and onInvalidate destroys it and resets the adapter to its unloaded
 * state.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

import android.app.Activity
import android.content.Context
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

abstract class DtInterstitialAdapter : MediatedInterstitialAdapter(), MediatedBidderTokenLoader {

    private val errorFactory = AdapterErrorFactory()
    private val interstitialHolder = DtFactories.createInterstitialHolder()
    private val adapterLogger = AdapterLogger()
    private val consentManager = DtFactories.getConsentManager()
    private val bidderHelper = BidderTokenHelper(DtFactories.createBidderTokenProvider())

    /**
     * Holds the SDK handle, the spot and the event listener for the current load; it is replaced
     * on every successful parse.
     */
    private var interstitialSession: InterstitialSession? = null
    private var spotIds: SpotIds? = null

    override fun isLoaded(): Boolean {
        val session = interstitialSession
        // True only when a session exists and its spot reports ready. A session whose spot has not
        // arrived yet counts as not loaded.
        return session != null && session.spot?.isReady == true
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.4.1.1")
            .setNetworkName("digitalturbine")
            .setNetworkSdkVersion("8.4.1.1")
            .build()
    }

    /**
     * Exposes the spot itself, not a view, along with the slot id as the ad unit id.
     */
    override fun getAdObject(): MediatedAdObject? {
        val session = interstitialSession
        val spot = session?.spot ?: return null
        val slotId = spotIds?.slotId ?: return null
        return MediatedAdObject(spot, MediatedAdObjectInfo.Builder().setAdUnitId(slotId).build())
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        mediatedAdRequest: Map<String, Any>,
        extraParams: Map<String, String>,
    ) {
        try {
            val requestParams = DtRequestParams(mediatedAdRequest, extraParams)
            // Consent is applied before the ids are checked, so it reaches the SDK even when this
            // request then fails for bad ids.
            val userConsent = mediatedAdRequest["user_consent"] as? Boolean
            val ageRestricted = mediatedAdRequest["age_restricted_user"] as? Boolean
            userConsent?.let { InneractiveAdManager.setGdprConsent(it) }
            if (ageRestricted == true) InneractiveAdManager.currentAudienceIsAChild()

            val ids = requestParams.parseSpotIds()
            val appId = ids?.appId
            val slotId = ids?.slotId
            // Saved before validation, so a rejected request also clears the ids of a previous
            // load.
            spotIds = ids

            // parseSpotIds returns either null or two non-blank ids, so this check is in effect a
            // null test that also narrows both ids to non-null.
            if (appId.isNullOrEmpty() || slotId.isNullOrEmpty()) {
                listener.onInterstitialFailedToLoad(
                    AdapterErrorFactory.createError("Digital Turbine SDK requires a valid app_id and slot_id"),
                )
                return
            }

            val sdk = interstitialHolder.sdk.value
            val session = InterstitialSession(sdk)
            // The new session replaces the old one without destroying its spot first; only
            // onInvalidate destroys spots.
            interstitialSession = session
            val eventListener = InterstitialEventListener(listener, errorFactory)
            val bidId = requestParams.parseBiddingId()
            val request = InterstitialAdRequest(context, appId, slotId, bidId)
            // The listener is attached to the session before initialize runs, so callbacks fired
            // during initialization can already reach it.
            session.listener = eventListener
            sdk.initialize(context, appId, InterstitialLoadCallback(session, request, eventListener))
        } catch (e: Throwable) {
            // Errors thrown anywhere in setup reach the listener as a failure carrying the
            // exception message.
            listener.onInterstitialFailedToLoad(AdapterErrorFactory.createError(e.message))
        }
    }

    override fun showInterstitial(activity: Activity) {
        // The ad is shown only when the spot's selected controller is a fullscreen controller; in
        // any other case, including when nothing is loaded, the call does nothing and reports
        // nothing.
        val controller = interstitialSession?.spot?.selectedUnitController
        if (controller is InneractiveFullscreenUnitController) {
            controller.show(activity)
        }
    }

    override fun onInvalidate() {
        interstitialSession?.spot?.destroy()
        interstitialSession?.spot = null
        interstitialSession = null
        spotIds = null
    }

    override fun loadBidderToken(
        context: Context,
        extraParams: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        val appId = extraParams["app_id"]
        // Rejects a missing or empty app_id before any token work begins.
        if (appId.isNullOrEmpty()) {
            listener.onBidderTokenFailedToLoad("app_id is missing")
            return
        }
        BidderTokenHelper.loadBidderToken(bidderHelper, context, appId, listener)
    }
}
