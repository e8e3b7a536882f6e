package com.yandex.mobile.ads.mediation.inmobi

import android.app.Activity
import android.content.Context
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
    private val rewardedState = AdapterComponents(
        SharedSingletons.getSecondaryHolder(),
        AdSlotParams(),
        SharedSingletons.getLoader(),
        SharedSingletons.newRequestFactory(),
        ErrorReporter(),
    )
    private val tokenBridge = BidderTokenLoader(
        loader = rewardedState.sdkLoader,
        provider = SharedSingletons.newTokenProvider(),
        reporter = rewardedState.reporter,
    )
    private val rewardedHelper = RewardTracker()
    internal val logHelper = ErrorMapper()
    private val initializer = InMobiAdapterInitializer(
        reporter = rewardedState.reporter,
        wrapper = rewardedState.sdkLoader,
    )

    /**
     * True only when a payload exists and its backing ad reports ready. It becomes false after
     * onInvalidate.
     */
    override val isLoaded: Boolean get() = rewardedState.rewardedPayload?.backingAd?.isReady == true

    override fun getAdapterInfo(): MediatedAdapterInfo = rewardedState.params.buildAdapterInfo()

    override val shouldTrackImpressionAutomatically: Boolean
        get() = false

    /**
     * Returns null unless both the payload and its backing ad are present.
     */
    override fun getAdObject(): MediatedAdObject? {
        val payload = rewardedState.rewardedPayload
        val interstitial = payload?.backingAd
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
        params: Map<String, Any?>,
        extras: Map<String, String?>,
    ) {
        // A new callback is built for each load. The RewardTracker it is given is shared by all
        // loads of this adapter.
        val rewardedCallback = RewardedListenerAdapter(
            listener = listener,
            errorMapper = logHelper,
            rewardTracker = rewardedHelper,
        )

        val params = rewardedState.reporter.buildParams(params, extras)

        val placement = params.placementId
        val accountId = params.accountId
        val byteArray = params.bidId

        // Loading starts only when both the placement and the account id are present.
        if (placement != null && accountId != null) {
            // timestamp holds the placement id. getAdObject reports it as the ad unit id.
            rewardedState.timestamp = placement
            // the ad is loaded once the SDK has been initialized
            rewardedState.sdkLoader.initializeSdk(
                context = context,
                accountId = accountId,
                consent = params.userConsent,
                onSuccess = RewardedLoadAction(
                    state = rewardedState,
                    suppliedParams = params,
                    context = context,
                    placementId = placement,
                    adMarkup = byteArray,
                    callback = rewardedCallback,
                ),
                onError = RewardedErrorCallback(rewardedCallback),
            )
        }
    }

    /**
     * Clearing the backing ad makes isLoaded false and makes showRewardedAd do nothing.
     */
    override fun onInvalidate() {
        rewardedState.rewardedPayload?.let { payload ->
            payload.backingAd = null
        }
        rewardedState.rewardedPayload = null
        rewardedState.timestamp = null
    }

    override fun showRewardedAd(activity: Activity) {
        rewardedState.rewardedPayload?.let { payload ->
            val interstitial = payload.backingAd
            val rewardedAd = interstitial
            // Does nothing when there is no payload or no backing ad.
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
        // Rewarded tokens are always requested with a null ad size.
        tokenBridge.loadBidderToken(
            context = context,
            listener = listener,
            adSize = null,
            params = params,
        )
    }
}
