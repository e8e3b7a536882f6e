/*
 * Mediates InMobi interstitial ads: loading, showing, initialization and bidder tokens. Each
 * request parses extras into InMobiRequestParams, then hands an action to the shared SDK wrapper,
 * which runs it once the InMobi SDK is initialized. The load action stores an InterstitialHolder
 * in the shared AdapterComponents. showInterstitial, isLoaded, getAdObject and onInvalidate all
 * read or clear that holder and the timestamp field. Bidder tokens follow the same
 * initialize-then-run path through BidderTokenLoadAction.
 */
package com.yandex.mobile.ads.mediation.inmobi

import android.app.Activity
import android.content.Context
import com.inmobi.sdk.InMobiSdk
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

abstract class InMobiInterstitialBase : MediatedInterstitialAdapter(),
    MediatedBidderTokenLoader, MediatedAdapterInitializer {

    /**
     * Shared mutable state: the load action writes interstitialHolder here, and timestamp holds
     * the parsed placement id.
     */
    private val state: AdapterComponents
    private val bidderTokenLoader: BidderTokenLoader
    private val errorMapper: ErrorMapper
    private val initializer: InMobiAdapterInitializer

    init {
        // One parser and one SDK loader are shared by loading, bidding and initialization.
        val paramsParser = ExtrasParser()
        val sdkLoader = SharedSingletons.getLoader()
        val tokenProvider = SharedSingletons.newTokenProvider()
        val requestFactory = SharedSingletons.newRequestFactory()
        val adOptionsProvider = SharedSingletons.getPrimaryHolder()
        val adapterInfoProvider = InMobiAdapterInfoProvider()
        errorMapper = ErrorMapper()
        initializer = InMobiAdapterInitializer(paramsParser, sdkLoader)
        state = AdapterComponents(adOptionsProvider, adapterInfoProvider, sdkLoader, requestFactory, paramsParser)
        bidderTokenLoader = BidderTokenLoader(
            sdkLoader,
            tokenProvider,
            paramsParser,
        )
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        // Wraps the mediation listener so that InMobi callbacks and errors reach it through
        // errorMapper.
        val adLoadListener = InterstitialListenerAdapter(listener, errorMapper)
        val params = state.paramsParser.parse(localExtras, serverExtras)
        // The load goes ahead only when both ids parse, and the placement id must be a valid Long.
        val placementId = params.placementId
        val accountId = params.accountId
        if (placementId == null || accountId == null) {
            listener.onInterstitialFailedToLoad(MediatedAdRequestError(2, "Invalid ad request parameters"))
            return
        }
        // Kept as the placement id so that getAdObject can report it as the ad unit id.
        state.timestamp = placementId

        // The action runs after SDK initialization, while initialization errors go straight to
        // onLoadError instead.
        val action = InterstitialLoadAction(
            state,
            params,
            context,
            placementId,
            params.bidId,
            adLoadListener,
        )

        (state.sdkLoader as InMobiSdkWrapper).sendFromInternalDispatcher(
            sdkId = accountId,
            gdprConsent = params.userConsent,
            context = context,
            errorHandler = { error -> adLoadListener.onLoadError(error) },
            onSdkLoaded = action,
        )
    }

    override fun showInterstitial(activity: Activity) {
        // Does nothing when no interstitial has been loaded or after onInvalidate.
        state.interstitialHolder?.interstitial?.show()
    }

    /**
     * The network SDK version is read from InMobiSdk at call time.
     */
    override fun getAdapterInfo(): MediatedAdapterInfo = MediatedAdapterInfo.Builder()
        .setAdapterVersion("10.8.7.0")
        .setNetworkName("inmobi")
        .setNetworkSdkVersion(InMobiSdk.getVersion())
        .build()

    override fun isLoaded(): Boolean {
        return state.interstitialHolder?.interstitial?.isReady() ?: false
    }

    /**
     * Clearing the holder makes isLoaded return false and getAdObject return null until the next
     * load.
     */
    override fun onInvalidate() {
        state.interstitialHolder?.interstitial = null
        state.interstitialHolder = null
        state.timestamp = null
    }

    override fun getShouldTrackImpressionAutomatically(): Boolean = false

    override fun getAdObject(): MediatedAdObject? {
        val interstitialInfo = state.interstitialHolder
        // Returns null before a load or after onInvalidate; for placement 123 the ad unit id is
        // "123".
        val interstitial = interstitialInfo?.interstitial ?: return null
        return MediatedAdObject(
            interstitial,
            MediatedAdObjectInfo.Builder()
                .setAdUnitId(state.timestamp?.toString())
                .build(),
        )
    }

    override suspend fun initialize(
        context: Context,
        serverExtras: Map<String, String>,
    ): MediatedAdapterInitializationResult {
        // Delegates to InMobiAdapterInitializer, which shares the paramsParser and SDK loader built in
        // init.
        return initializer.initialize(context, serverExtras)
    }

    override fun loadBidderToken(
        context: Context,
        serverExtras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // Only server extras are parsed, so userConsent is always null here, and an SDK that is
        // not yet initialized gets an empty consent object.
        val params = bidderTokenLoader.paramsParser.parse(emptyMap(), serverExtras)
        val accountId = params.accountId
        if (accountId == null) {
            // Fails without touching the SDK when no account id is found, either directly or in
            // composite_id.
            listener.onBidderTokenFailedToLoad("InMobiAdapter Failed to initialize InMobiSdk")
            return
        }
        (bidderTokenLoader.loader as InMobiSdkWrapper).sendFromInternalDispatcher(
            sdkId = accountId,
            gdprConsent = params.userConsent,
            context = context,
            errorHandler = BidderTokenErrorHandler(listener),
            onSdkLoaded = BidderTokenLoadAction(
                tokenBridge = bidderTokenLoader,
                listener = listener,
                size = null,
            ),
        )
    }
}
