/*
 * Bridges the mediation framework's rewarded-ad calls to the Pangle SDK. loadRewardedAd turns the
 * extras into identifiers and fails at once if they are missing. Otherwise it hands a
 * RewardedLoadAction to sdkManager.launchInit, so the ad request starts only after SDK setup. load
 * then creates a fresh RewardedAdHolder that the load callback fills through
 * PangleRewardedAdSetter. isLoaded, getAdObject, showRewardedAd and onInvalidate all act on that
 * shared holder, and getAdObject also reads the stored config.
 */
package com.yandex.mobile.ads.mediation.pangle

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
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

abstract class PangleRewardedAdapterBase : MediatedRewardedAdapter(), MediatedBidderTokenLoader,
    MediatedAdapterInitializer {
    /**
     * Public so the same mapper can be passed into RewardedLoadContext and into
     * PangleErrorMapper.invalidParamsError.
     */
    @JvmField val errorMapper = PangleErrorMapper()
    private val adapterInfoProvider = PangleAdapterInfoProvider()
    private val sdkManager = PangleAdapterRegistry.getSdkInitializer()
    private val loadConfig = PangleAdapterRegistry.createCoordinator()
    private val tokenLoader = BidderTokenCollector(sdkManager, loadConfig)
    private val loadTracker = PangleAdapterRegistry.reservedHolder
    private val sdkInitializer = PangleInitializationHandler(sdkManager)

    /**
     * Null before the first load and after onInvalidate; a non-null holder counts as loaded only
     * once its ad is set.
     */
    private var adHolder: RewardedAdHolder? = null
    /**
     * Rewritten on every loadRewardedAd call, including with null when the identifiers can't be
     * built.
     */
    private var config: PangleIdentifiers? = null

    // Invoked by the load action once the SDK is initialized
    fun load(
        context: Context,
        identifiers: PangleIdentifiers,
        adString: String?,
        listener: MediatedRewardedAdapterListener
    ) {
        val holder = RewardedAdHolder()
        // Stored before the request starts, so isLoaded and getAdObject refer to this request's
        // holder from here on.
        adHolder = holder
        val placementId = identifiers.placementId
        val rewardedListener = RewardedLoadContext(listener, errorMapper)
        val request = PAGRewardedRequest()
        request.setAdString(adString)
        val eventListener = RewardedAdCallback(rewardedListener, PangleRewardedAdSetter(holder))
        // The holder keeps a reference to the same callback object that receives the load events.
        holder.interaction = eventListener
        PAGRewardedAd.loadAd(placementId, request, eventListener)
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.buildAdapterInfo()
    }

    override fun getAdObject(): MediatedAdObject? {
        // Returns null until the load callback has placed an ad in the holder.
        return adHolder?.ad?.let { ad ->
            MediatedAdObject(
                ad,
                MediatedAdObjectInfo.Builder()
                    .setAdUnitId(config?.placementId)
                    .build()
            )
        }
    }

    override fun isLoaded(): Boolean {
        return adHolder?.ad != null
    }

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val data = PangleRequestData(localExtras, serverExtras)
            config = data.getIdentifiers()

            val cfg = config

            // Missing identifiers end the call here, before any SDK setup or network request.
            if (cfg == null) {
                listener.onRewardedAdFailedToLoad(PangleErrorMapper.invalidParamsError(errorMapper))
                return
            }

            val restricted = localExtras["age_restricted_user"] as? Boolean
            // Only an explicit true marks the user as child-directed; false, a missing key or a
            // non-Boolean value leaves PAGConfig unchanged.
            restricted?.let { if (it) PAGConfig.setChildDirected(1) }

            val handler = RewardedLoadAction(
                this@PangleRewardedAdapterBase,
                context,
                cfg,
                data,
                listener
            )

            // Returns immediately; the load action runs later, once setup has finished.
            sdkManager.launchInit(context, handler, data.getUserConsent(), cfg.appId)
        } catch (e: Throwable) {
            // Any exception in this method, including one from parsing the extras, is reported as
            // error code 1 with its message or "Unknown reason".
            listener.onRewardedAdFailedToLoad(MediatedAdRequestError(1, e.message ?: "Unknown reason"))
        }
    }

    override fun onInvalidate() {
        adHolder?.destroy()
        adHolder = null
    }

    override fun showRewardedAd(activity: Activity) {
        adHolder?.tryShow(activity)
    }

    override suspend fun initialize(
        context: Context,
        serverExtras: Map<String, String>
    ): MediatedAdapterInitializationResult {
        return sdkInitializer.initialize(context, serverExtras)
    }

    override fun loadBidderToken(
        context: Context,
        localExtras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        tokenLoader.collectBidderToken(context, localExtras, listener, null)
    }
}
