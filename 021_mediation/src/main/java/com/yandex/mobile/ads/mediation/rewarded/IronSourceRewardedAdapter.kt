/*
 * Loads and shows IronSource rewarded video for the mediation layer by delegating to an
 * IronSourceRewardedLoader taken from IronSourceComponents. loadRewardedAd parses the extras,
 * records the instance id as adUnitId and, when that id is present, creates a RewardedListener
 * that is kept for showing and invalidation. isLoaded, getAdObject and showRewardedAd all use that
 * stored adUnitId, so they depend on an earlier load having set it.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.model.Placement
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.ironsource.ErrorFactory
import com.yandex.mobile.ads.mediation.ironsource.IronSourceComponents
import com.yandex.mobile.ads.mediation.ironsource.IronSourceRewardedLoader
import com.yandex.mobile.ads.mediation.ironsource.MediationDataParser
import com.yandex.mobile.ads.mediation.ironsource.RewardedListener

class IronSourceRewardedAdapter @VisibleForTesting internal constructor(
    private val errorFactory: ErrorFactory,
    private val manager: IronSourceRewardedLoader
) : MediatedRewardedAdapter() {

    constructor() : this(
        errorFactory = ErrorFactory(),
        manager = IronSourceComponents.rewardedLoader
    )

    /**
     * Kept so that show and invalidate pass the same listener that was registered at load time.
     */
    private var adListener: RewardedListener? = null
    /**
     * Set on every load, even to null, and not cleared by onInvalidate.
     */
    private var adUnitId: String? = null

    override fun isLoaded(): Boolean = manager.isReady(adUnitId)

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.8.0.0")
            .setNetworkName("ironsource")
            .setNetworkSdkVersion("8.8.0.0")
            .build()
    }

    /**
     * Returns an object only when a unit id is known and IronSource has placement info for it;
     * before any load the id is null and the SDK is not queried.
     */
    override fun getAdObject(): MediatedAdObject? {
        val unitId = adUnitId
        val placement: Placement? = unitId?.let { IronSource.getRewardedVideoPlacementInfo(it) }
        return if (unitId != null && placement != null) {
            MediatedAdObject(placement, MediatedAdObjectInfo.Builder().setAdUnitId(unitId).build())
        } else {
            null
        }
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser: MediationDataParser =
                MediationDataParser(localExtras, serverExtras)
            val instanceParams = mediationDataParser.parseInstanceParams()
            if (instanceParams != null) {
                val appKey = instanceParams.appKey
                val instanceId = instanceParams.instanceId
                // When instanceId is null, adUnitId becomes null and the let block below is
                // skipped, so nothing is loaded and no callback fires.
                adUnitId = instanceId
                instanceId?.let { placementId ->
                    val rewardedListener = RewardedListener(
                        placementId, mediatedRewardedAdapterListener
                    )
                    adListener = rewardedListener
                    manager.loadRewardedAd(
                        context = context,
                        appKey = appKey,
                        instanceId = placementId,
                        rewardedListener = rewardedListener,
                        mediationDataParser = mediationDataParser
                    )
                }
            } else {
                // Missing appKey or instanceId parameters are reported as a load failure without
                // contacting the loader.
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    errorFactory.createError("IronSource SDK requires appKey/instanceId parameter to initialize")
                )
            }
        } catch (e: Throwable) {
            // Any exception from parsing or from the loader becomes a load failure; a null
            // exception message goes to the factory unchanged.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                errorFactory.createError(e.message)
            )
        }
    }

    override fun onInvalidate() {
        // The current listener is removed from the manager for this ad unit before the adapter
        // drops its own reference.
        manager.invalidate(adUnitId, adListener)
        adListener = null
    }

    override fun showRewardedAd(activity: Activity) {
        val id = adUnitId
        val listener = adListener
        // All three checks must pass; otherwise the call returns without showing anything or
        // notifying the listener.
        if (id != null && listener != null && isLoaded()) {
            manager.showRewardedAd(activity, id, listener)
        }
    }
}
