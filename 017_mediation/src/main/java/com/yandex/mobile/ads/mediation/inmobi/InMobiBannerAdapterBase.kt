/*
 * Banner mediation adapter for InMobi. loadBanner parses params and extras, records the placement
 * id, and asks the SDK loader to initialize with the account id and consent, with a
 * BannerLoadAction as the success callback and an AdLoadErrorHandler as the error callback. The
 * internal load method runs one request described by a BannerRequest: it checks the size against
 * the screen, creates a BannerLoader, keeps it in bannerWrapper and sends events through
 * BannerListenerAdapter. getAdObject and onInvalidate read and clear that state, and token loading
 * and initialization use the same SDK loader and extras parser.
 */
package com.yandex.mobile.ads.mediation.inmobi

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import kotlin.math.roundToInt

abstract class InMobiBannerAdapterBase : MediatedBannerAdapter(), MediatedBidderTokenLoader, MediatedAdapterInitializer {
    /**
     * Also passed to tokenBridge and initializer, so SDK initialization, token loading and banner
     * loading all go through this one loader.
     */
    private val scopeHolder = SharedSingletons.getLoader()
    private val bannerDimensions = EmptyMarker()
    /**
     * Internal so that AdLoadErrorHandler maps errors with this adapter's mapper.
     */
    internal val errorMapper = ErrorMapper()
    private val adapterInfoProvider = InMobiAdapterInfoProvider()
    private val requestParser = RequestParamsParser()
    internal val requestFactory = SharedSingletons.newRequestFactory()
    private val paramsParser = ExtrasParser()
    private val tokenBridge = BidderTokenLoader(
        scopeHolder,
        SharedSingletons.newTokenProvider(),
        paramsParser,
    )
    private val lazyConfig = SharedSingletons.getDeferredHolder()
    private val initializer = InMobiAdapterInitializer(
        paramsParser = paramsParser,
        sdk = scopeHolder,
    )

    /**
     * Set only by load and cleared by onInvalidate; getAdObject reads the banner through it.
     */
    private var bannerWrapper: BannerLoader? = null
    /**
     * Set in loadBanner before SDK initialization, and reported by getAdObject as the ad unit id;
     * null after onInvalidate.
     */
    private var placementId: Long? = null

    internal fun load(
        context: Context,
        listener: MediatedBannerAdapter.MediatedBannerAdapterListener,
        config: BannerRequest,
    ) {
        // Any exception here, from the size check or the cast of the deferred config, becomes a
        // load failure instead of propagating.
        try {
            val width = config.width
            val height = config.height
            // the requested size is compared with the screen size in dp
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            // Pixels are converted to dp and rounded: 1080 px at density 2.75 is 392.7, which
            // rounds to 393 dp.
            val screenWidth = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
            val screenHeight = (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
            // On that screen, a request 400 dp wide throws and is reported through errorMapper,
            // while one exactly 393 dp wide passes.
            if (width > screenWidth || height > screenHeight) {
                throw IllegalArgumentException("Banner size shouldn't be larger than screen size")
            }
            val banner = BannerLoader(context, lazyConfig.lazyValue.value as BannerContext, config.width, config.height)
            bannerWrapper = banner
            val bannerListener = BannerListenerAdapter(listener, errorMapper)
            banner.loadBanner(config.placementId, config.bidId, bannerListener)
        } catch (e: Exception) {
            listener.onAdFailedToLoad(errorMapper.mapError(e))
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.buildAdapterInfo()

    override fun getShouldTrackImpressionAutomatically(): Boolean = false

    override fun getAdObject(): MediatedAdObject? {
        // Returns null when load never ran, after onInvalidate, or when get() yields no banner.
        return bannerWrapper?.bannerRef?.get()?.let { banner ->
            MediatedAdObject(
                banner,
                MediatedAdObjectInfo.Builder()
                    .setAdUnitId(placementId?.toString())
                    .build(),
            )
        }
    }

    override fun loadBanner(
        context: Context,
        listener: MediatedBannerAdapter.MediatedBannerAdapterListener,
        params: Map<String, Any>,
        extras: Map<String, String>,
    ) {
        // Failures from parsing or from starting initialization are caught and mapped into
        // onAdFailedToLoad.
        runCatching {
            val translatedParams = paramsParser.parse(params, extras)
            // parseParams throws on a parse failure, which goes to onFailure below.
            val request = RequestParamsParser.parseParams(translatedParams)
            val consent = translatedParams.userConsent

            placementId = request.placementId
            val bannerAction = BannerLoadAction(
                adapter = this@InMobiBannerAdapterBase,
                gdprConsent = consent,
                requestParams = translatedParams,
                context = context,
                listener = listener,
                bannerParams = request,
            )

            // the banner is loaded once the SDK has been initialized
            scopeHolder.initializeSdk(
                context = context,
                accountId = request.accountId,
                consent = consent,
                onSuccess = bannerAction,
                onError = AdLoadErrorHandler(
                    listener = listener,
                    adapter = this,
                ),
            )
        }.onFailure { error ->
            listener.onAdFailedToLoad(errorMapper.mapError(error))
        }
    }

    override fun onInvalidate() {
        // Destroys the banner if it is still reachable and drops every reference, so getAdObject
        // returns null afterwards.
        bannerWrapper?.let { payload ->
            payload.bannerRef?.get()?.destroy()
            payload.bannerRef = null
        }
        bannerWrapper = null
        placementId = null
    }

    override suspend fun initialize(context: Context, suppliedParams: Map<String, String>): MediatedAdapterInitializationResult {
        return initializer.initialize(context, suppliedParams)
    }

    override fun loadBidderToken(
        context: Context,
        params: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // Values arrive as strings; a missing key or a non-integer such as "abc" becomes null.
        val width = params["width"]?.toIntOrNull()
        val height = params["height"]?.toIntOrNull()
        // If either value is missing, the request fails immediately and the token loader is never
        // called; for example, width "320" with no height fails.
        if (width == null || height == null) {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
            return
        }

        val adSize = MediatedBannerSize(width, height)
        tokenBridge.loadBidderToken(context, listener, adSize, params)
    }

}
