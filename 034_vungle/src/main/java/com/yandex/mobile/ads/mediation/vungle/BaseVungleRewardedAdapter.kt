/*
 * Adapts Vungle rewarded ads to the mediation rewarded adapter contract. loadRewardedAd validates
 * the request, applies privacy flags, stores a fresh VungleRewardedLoader in rewardedHolder and
 * starts SDK initialization with a RewardedLoadCallback; load then creates the ad from that holder
 * and keeps it there. isLoaded, showRewardedAd and getAdObject all read rewardedHolder.rewardedAd,
 * and onInvalidate detaches and clears it. initialize turns the callback-based SDK start-up into a
 * suspend function that resumes at most once.
 */
package com.yandex.mobile.ads.mediation.vungle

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
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class BaseVungleRewardedAdapter :
    MediatedRewardedAdapter(),
    MediatedBidderTokenLoader,
    MediatedAdapterInitializer {

    @JvmField
    val errorMapper = MediatedErrorMapper()
    private val adapterInfoProvider = VungleAdapterInfoProvider()
    private val bidderTokenLoader = VungleBidderTokenLoader(
        VungleComponentFactory.getBiddingTokenProvider(),
    )
    private val privacyConfigurator = VungleComponentFactory.getPrivacyUpdater()
    private val sdkState = VungleComponentFactory.getInitializer()
    private val rewardedLoaderFactory = VungleComponentFactory.createRewardedLoaderFactory()

    private var rewardedHolder: VungleRewardedLoader? = null
    private var placement: VungleIdentifiers? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = VungleAdapterInfoProvider.createAdapterInfo()

    override fun getShouldTrackImpressionAutomatically() = false

    override fun getAdObject(): MediatedAdObject? {
        val ad = rewardedHolder?.rewardedAd ?: return null
        return MediatedAdObject(
            ad,
            MediatedAdObjectInfo.Builder()
                .setAdUnitId(placement?.placementId)
                .build(),
        )
    }

    override fun isLoaded(): Boolean {
        // True only when an ad object exists and the SDK reports it can play; a missing holder or
        // ad yields false.
        return rewardedHolder?.rewardedAd?.canPlayAd() ?: false
    }

    /**
     * Suspends until one result arrives: an invalid-request failure when the app or placement id
     * is missing, a failure mapped from a thrown exception, or whatever SdkInitResumeCallback
     * receives from initialization. Client params are empty here, so only server ids count. Each
     * resume checks isActive, so a cancelled or already resumed continuation is left untouched.
     */
    override suspend fun initialize(
        context: Context,
        serverParams: Map<String, String>,
    ): MediatedAdapterInitializationResult? = suspendCancellableCoroutine { continuation ->
        val requestParameters = VungleRequestParams(emptyMap(), serverParams)
        try {
            val safePlacement = requestParameters.buildPlacement()

            if (safePlacement == null) {
                val error = errorMapper.invalidRequestError()
                if (continuation.isActive) {
                    continuation.resume(
                        MediatedAdapterInitializationResult.Failure(
                            error.code,
                            error.description,
                        )
                    )
                }
            } else {
                initializeSdk(
                    context,
                    safePlacement.appId,
                    SdkInitResumeCallback(continuation = continuation),
                )
            }
        } catch (throwable: Throwable) {
            if (continuation.isActive) {
                val error = errorMapper.fromThrowable(throwable)
                continuation.resume(
                    MediatedAdapterInitializationResult.Failure(error.code, error.description)
                )
            }
        }
    }

    override fun loadBidderToken(
        context: Context,
        serverParams: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        bidderTokenLoader.loadBidderToken(context, listener, null)
    }

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        clientParams: Map<String, Any>,
        serverParams: Map<String, String>,
    ) {
        try {
            val requestParameters = VungleRequestParams(clientParams, serverParams)
            placement = requestParameters.buildPlacement()

            val gmsAvailabilityStatus = clientParams["gms_available"] as? Boolean
            // Only an explicit false from the client combined with a server requirement of "true"
            // stops loading here.
            if (gmsAvailabilityStatus == false && requestParameters.getGmsAvailability() == true) {
                listener.onRewardedAdFailedToLoad(
                    MediatedAdRequestError(
                        1,
                        "Failed to load due to the unavailability of the Google API",
                    )
                )
                return
            }

            val safePlacement = placement
            if (safePlacement == null) {
                listener.onRewardedAdFailedToLoad(errorMapper.invalidRequestError())
                return
            }

            VunglePrivacyUpdater.updatePrivacySettings(
                requestParameters.getUserConsent(),
                requestParameters.getAgeRestricted()
            )
            // Replaced on every load request, so an ad kept in the previous holder is no longer
            // seen by isLoaded or showRewardedAd.
            rewardedHolder = rewardedLoaderFactory.create(context = context)

            val loadCallback = RewardedLoadCallback(
                requestParameters,
                this,
                safePlacement,
                listener,
            )

            // load relies on the rewardedHolder set above; the callback acts only after the SDK
            // reports its state.
            sdkState.initialize(
                context = context,
                appId = safePlacement.appId,
                initializationListener = loadCallback,
            )
        } catch (throwable: Throwable) {
            listener.onRewardedAdFailedToLoad(errorMapper.fromThrowable(throwable))
        }
    }

    /**
     * Calls play only when isLoaded is true; otherwise the request is ignored and no listener is
     * notified.
     */
    override fun showRewardedAd(activity: Activity) {
        val rewardedAd = rewardedHolder?.rewardedAd
        if (isLoaded() && null != rewardedAd) {
            rewardedAd.play()
        }
    }

    /**
     * Detaches the listener before dropping the ad so it gets no further SDK events; afterwards
     * isLoaded is false and getAdObject returns null.
     */
    override fun onInvalidate() {
        rewardedHolder?.let { holder ->
            holder.rewardedAd?.setAdListener(null)
            holder.rewardedAd = null
        }
        rewardedHolder = null
    }

    /**
     * Creates the rewarded ad with the holder's factory and context, stores it in the holder
     * before loading so isLoaded and getAdObject can see it, and loads with bidId. Does nothing if
     * loadRewardedAd made no holder or onInvalidate cleared it.
     */
    fun load(
        placement: VungleIdentifiers,
        bidId: String?,
        listener: MediatedRewardedAdapterListener,
    ) {
        val placementId = placement.placementId
        val loadListener = RewardedLoadingHolder(listener, errorMapper)
        rewardedHolder?.let { holder ->
            val ad = holder.adFactory(holder.context, placementId)
            holder.rewardedAd = ad
            ad.setAdListener(VungleRewardedListener(loadListener))
            ad.load(bidId)
        }
    }

    /**
     * Starts SDK initialization with a VungleSdkInitCallback that forwards the outcome to
     * resultCallback; only initialize calls it.
     */
    private fun initializeSdk(
        context: Context,
        appId: String,
        resultCallback: (MediatedAdapterInitializationResult) -> Unit,
    ) {
        val initializationListener = VungleSdkInitCallback(this, resultCallback)
        sdkState.initialize(
            context = context,
            appId = appId,
            initializationListener = initializationListener,
        )
    }
}
