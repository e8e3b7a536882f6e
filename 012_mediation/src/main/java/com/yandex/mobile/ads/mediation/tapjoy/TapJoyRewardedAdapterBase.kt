/*
 * Loads and shows a Tapjoy rewarded ad. loadRewardedAd validates identifiers and runs a
 * TapJoyConnectCoroutine on the manager's scope, with a TapjoyRewardedLoadCallback that receives
 * this adapter, the context, the identifiers and the listener. load then creates a placement
 * holder, wires a TapjoyRewardedPlacementListener and requests content; isLoaded, getAdObject and
 * showRewardedAd read that holder. Initialization and bidder tokens go through TapJoyInitializer
 * and TapJoyBidderTokenLoader, which are built on the same manager.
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
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.tapjoy.Tapjoy
import kotlinx.coroutines.launch

/**
 * Rewarded ad adapter for the Tapjoy SDK.
 */
abstract class TapJoyRewardedAdapterBase : MediatedRewardedAdapter(), MediatedBidderTokenLoader,
    MediatedAdapterInitializer {
    private val tokenProvider = TapjoyGlobals.createConfig()
    private val sdkManager = TapjoyGlobals.getInitializer()
    private val errorMapper = TapjoyErrorMessages()
    private val adapterInfoProvider = TapjoyAdapterInfoProvider()
    private val bidderTokenLoader = TapJoyBidderTokenLoader(sdkManager, tokenProvider)
    private val loader = TapjoyGlobals.getLoadCoordinator()
    private val initializer = TapJoyInitializer(sdkManager)
    /**
     * Stays null until load runs, and again after onInvalidate.
     */
    private var placement: TapjoyRewardedPlacementHolder? = null
    /**
     * Overwritten on every request, even with null when parsing fails.
     */
    private var identifiers: TapJoyIdentifiers? = null

    override fun isLoaded(): Boolean {
        // Reports true only once the placement says its content is ready.
        return placement?.placement?.isContentReady ?: false
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.buildAdapterInfo()
    }

    override fun getAdObject(): MediatedAdObject? {
        val localPlacement = placement?.placement ?: return null
        val infoBuilder = MediatedAdObjectInfo.Builder()
        // The ad unit id comes from the last request's placement name and may be null.
        return MediatedAdObject(localPlacement, infoBuilder.setAdUnitId(identifiers?.placementName).build())
    }

    override fun loadRewardedAd(context: Context, adapterListener: MediatedRewardedAdapterListener, serverParams: Map<String, Any>, extras: Map<String, String>) {
        try {
            val params = TapJoyRequestParams(serverParams, extras)

            val tIdent = params.toIdentifiers().also {
                this.identifiers = it
            }

            // Absent or blank identifiers fail immediately with code 2, and no connection is
            // attempted.
            if (tIdent == null) {
                adapterListener.onRewardedAdFailedToLoad(MediatedAdRequestError(2, "Invalid ad request parameters"))
                return
            }
            val loadCallback = TapjoyRewardedLoadCallback(this, context, tIdent, adapterListener)
            // start an async initialization and chain-load
            sdkManager.scope.launch {
                // Runs under the manager's mutex, so concurrent loads connect one after another.
                val connectInternal = TapJoyConnectCoroutine(sdkManager, loadCallback, params, context)
                connectInternal.run()
            }
        } catch (e: Throwable) {
            // Only errors raised before launch returns land here; a fixed text is used when
            // e.message is null.
            adapterListener.onRewardedAdFailedToLoad(MediatedAdRequestError(2, e.message ?: "Failed to load ad"))
        }
    }

    override fun showRewardedAd(activity: Activity) {
        // Does nothing when nothing was loaded; the activity is not passed to the placement.
        placement?.placement?.showContent()
    }

    override fun onInvalidate() {
        placement?.placement = null
        placement = null
    }

    fun load(context: Context, ids: TapJoyIdentifiers, adapterListener: MediatedRewardedAdapterListener) {
        val placementHolder = TapjoyRewardedPlacementHolder()
        // Replacing the holder first means isLoaded and showRewardedAd track only the newest
        // request.
        placement = placementHolder

        val placementContext = TapjoyRewardedContext(adapterListener, errorMapper)
        val placementListener = TapjoyRewardedPlacementListener(placementContext)

        // Looked up by placement name alone; the SDK key was only needed for connect.
        placementHolder.placement = Tapjoy.getPlacement(ids.placementName, placementListener)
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
