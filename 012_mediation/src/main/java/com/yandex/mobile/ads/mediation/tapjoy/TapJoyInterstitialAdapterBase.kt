/*
 * Loads and shows a Tapjoy interstitial. loadInterstitial parses identifiers and runs a
 * TapJoyConnectCoroutine on the manager's scope, with a TapjoyInterstitialLoadCallback that
 * receives this adapter, the context, the identifiers and the listener; load then builds a
 * placement holder with a TapjoyInterstitialPlacementListener and requests content. isLoaded,
 * getAdObject and showInterstitial read that holder, and onInvalidate drops it. Initialization and
 * bidder tokens are delegated to TapJoyInitializer and TapJoyBidderTokenLoader, which use the same
 * manager.
 */
package com.yandex.mobile.ads.mediation.tapjoy

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.tapjoy.Tapjoy
import kotlinx.coroutines.launch

/**
 * Interstitial ad adapter for the Tapjoy SDK.
 */
abstract class TapJoyInterstitialAdapterBase : MediatedInterstitialAdapter(), MediatedBidderTokenLoader,
    MediatedAdapterInitializer {
    private val sdkManager = TapjoyGlobals.getInitializer()
    private val tokenProvider = TapjoyGlobals.createConfig()
    private val errorMapper = TapjoyErrorMessages()
    private val adapterInfoProvider = TapjoyAdapterInfoProvider()
    private val bidderTokenLoader = TapJoyBidderTokenLoader(sdkManager, tokenProvider)
    private val loader = TapjoyGlobals.getAnalytics()
    private val initializer = TapJoyInitializer(sdkManager)
    /**
     * Null until load runs and after onInvalidate; every reader treats null as nothing loaded.
     */
    private var placement: TapjoyInterstitialPlacementHolder? = null
    /**
     * Set on each load request, including to null when parsing fails, so a failed request clears
     * earlier identifiers.
     */
    private var identifiers: TapJoyIdentifiers? = null

    override fun isLoaded(): Boolean {
        return placement?.placement?.isContentReady ?: false
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.buildAdapterInfo()
    }

    override fun getAdObject(): MediatedAdObject? {
        val localPlacement = placement?.placement ?: return null
        val infoBuilder = MediatedAdObjectInfo.Builder()
        // The ad unit id is the placement name, or null if the last request had no valid
        // identifiers.
        return MediatedAdObject(localPlacement, infoBuilder.setAdUnitId(identifiers?.placementName).build())
    }

    override fun loadInterstitial(context: Context, adapterListener: MediatedInterstitialAdapterListener, serverParams: Map<String, Any>, extras: Map<String, String>) {
        try {
            val params = TapJoyRequestParams(serverParams, extras)

            val tIdent = params.toIdentifiers().also {
                this.identifiers = it
            }

            // Missing or blank identifiers fail synchronously with code 2 and start no connection.
            if (tIdent == null) {
                adapterListener.onInterstitialFailedToLoad(MediatedAdRequestError(2, "Invalid ad request parameters"))
                return
            }
            val loadCallback = TapjoyInterstitialLoadCallback(this, context, tIdent, adapterListener)
            // start an async initialization and chain-load
            sdkManager.scope.launch {
                val connectInternal = TapJoyConnectCoroutine(sdkManager, loadCallback, params, context)
                connectInternal.run()
            }
        } catch (e: Throwable) {
            // Catches only errors thrown before launch returns; failures inside the coroutine
            // never reach this listener call.
            adapterListener.onInterstitialFailedToLoad(MediatedAdRequestError(2, e.message ?: "Failed to load ad"))
        }
    }

    override fun showInterstitial(activity: Activity) {
        // Does nothing when no placement exists; the activity argument is not used.
        placement?.placement?.showContent()
    }

    override fun onInvalidate() {
        // Clears the reference inside the holder as well as the field, so the holder no longer
        // points at the placement.
        placement?.placement = null
        placement = null
    }

    fun load(context: Context, ids: TapJoyIdentifiers, adapterListener: MediatedInterstitialAdapterListener) {
        // A fresh holder replaces any earlier one before the placement is created, so later
        // isLoaded and show calls see only this request.
        val placementHolder = TapjoyInterstitialPlacementHolder()
        placement = placementHolder

        val placementContext = TapjoyInterstitialContext(adapterListener, errorMapper)
        val placementListener = TapjoyInterstitialPlacementListener(placementContext)

        placementHolder.placement = Tapjoy.getPlacement(ids.placementName, placementListener)
        // Results arrive through placementListener, which is built from a context holding
        // adapterListener and errorMapper.
        placementHolder.placement?.requestContent()
    }

    override suspend fun initialize(
        context: Context,
        params: Map<String, String>
    ): MediatedAdapterInitializationResult {
        return initializer.initializeSdk(context, params)
    }

    override fun loadBidderToken(
        context: Context,
        parameters: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        bidderTokenLoader.loadToken(context, parameters, listener)
    }
}
