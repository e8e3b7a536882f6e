/*
 * Rewarded mediation adapter backed by an InMobi interstitial. loadRewardedAd parses params and
 * extras, requires both a placement id and an account id, and records the placement. It then asks
 * the SDK loader to initialize, with InterstitialLoadAction on success and RewardedErrorCallback
 * on error. Both callbacks get a RewardedListenerAdapter that wraps the caller's listener with
 * errorMapper and rewardedHelper. isLoaded, getAdObject, showRewardedAd and onInvalidate read or
 * clear the interstitial kept in rewardedState.interstitialHolder.
 */
package com.yandex.mobile.ads.mediation.inmobi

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

abstract class InMobiRewardedAdapterBase : MediatedRewardedAdapter(), MediatedBidderTokenLoader, MediatedAdapterInitializer {
    /**
     * Holds the SDK loader, extras parser and per-load state, namely the interstitial holder and
     * timestamp, and is passed whole to InterstitialLoadAction.
     */
    private val rewardedState = AdapterComponents(
        SharedSingletons.getSecondaryHolder(),
        InMobiAdapterInfoProvider(),
        SharedSingletons.getLoader(),
        SharedSingletons.newRequestFactory(),
        ExtrasParser(),
    )
    private val tokenBridge = BidderTokenLoader(
        rewardedState.sdkLoader,
        SharedSingletons.newTokenProvider(),
        rewardedState.paramsParser,
    )
    private val rewardedHelper = RewardTracker()
    internal val errorMapper = ErrorMapper()
    private val initializer = InMobiAdapterInitializer(
        paramsParser = rewardedState.paramsParser,
        sdk = rewardedState.sdkLoader,
    )

    /**
     * A null anywhere in the chain compares unequal to true, so the result is false until an
     * interstitial exists and reports itself ready.
     */
    override fun isLoaded(): Boolean = rewardedState.interstitialHolder?.interstitial?.isReady == true

    override fun getAdapterInfo(): MediatedAdapterInfo = rewardedState.adapterInfoProvider.buildAdapterInfo()

    override fun getShouldTrackImpressionAutomatically(): Boolean = false

    override fun getAdObject(): MediatedAdObject? {
        val payload = rewardedState.interstitialHolder
        val interstitial = payload?.interstitial
        // Both the holder and the interstitial must be present; the ad unit id is the placement id
        // stored in timestamp.
        return if (payload != null && interstitial != null) {
            MediatedAdObject(
                interstitial,
                MediatedAdObjectInfo.Builder()
                    .setAdUnitId(rewardedState.timestamp?.toString())
                    .build(),
            )
        } else {
            null
        }
    }

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        params: Map<String, Any>,
        extras: Map<String, String>,
    ) {
        val rewardedCallback = RewardedListenerAdapter(
            listener,
            errorMapper,
            rewardedHelper,
        )

        // Shadows the params argument, so from here on params is the parsed result.
        val params = rewardedState.paramsParser.parse(params, extras)

        val placement = params.placementId
        val accountId = params.accountId
        // bidId may be null; only the placement id and account id are required below.
        val byteArray = params.bidId

        if (placement != null && accountId != null) {
            // Stored before initialization so that getAdObject can report the placement once an
            // interstitial exists.
            rewardedState.timestamp = placement
            // the ad is loaded once the SDK has been initialized
            rewardedState.sdkLoader.initializeSdk(
                context = context,
                accountId = accountId,
                consent = params.userConsent,
                onSuccess = InterstitialLoadAction(
                    components = rewardedState,
                    requestParams = params,
                    context = context,
                    placementId = placement,
                    bidId = byteArray,
                    listener = rewardedCallback,
                ),
                onError = RewardedErrorCallback(rewardedCallback),
            )
        } else {
            // A missing placement id or account id fails at once with code 2, and the SDK is never
            // initialized.
            listener.onRewardedAdFailedToLoad(MediatedAdRequestError(2, "Invalid ad request parameters"))
        }
    }

    override fun onInvalidate() {
        // Clears the interstitial, holder and timestamp, so isLoaded returns false and getAdObject
        // returns null afterwards.
        rewardedState.interstitialHolder?.let { payload ->
            payload.interstitial = null
        }
        rewardedState.interstitialHolder = null
        rewardedState.timestamp = null
    }

    override fun showRewardedAd(activity: Activity) {
        // Does nothing when no interstitial is held.
        rewardedState.interstitialHolder?.let { payload ->
            val interstitial = payload.interstitial
            val rewardedAd = interstitial
            rewardedAd?.show()
        }
    }

    override suspend fun initialize(context: Context, suppliedParams: Map<String, String>): MediatedAdapterInitializationResult {
        return initializer.initialize(context, suppliedParams)
    }

    override fun loadBidderToken(
        context: Context,
        params: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // Rewarded ads have no banner size, so null is passed for it.
        tokenBridge.loadBidderToken(
            context,
            listener,
            null,
            params,
        )
    }
}
