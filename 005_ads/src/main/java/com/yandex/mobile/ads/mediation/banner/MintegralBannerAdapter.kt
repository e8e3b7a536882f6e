package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer

/**
 * Mediation adapter for Mintegral banner ad network integration with Yandex Mobile Ads
 *
 * This adapter provides integration between Yandex Mobile Ads SDK and Mintegral SDK,
 * enabling display of banner advertisements through the Mintegral network.
 * The adapter handles the banner ad lifecycle including initialization, ad loading, display,
 * and user interaction management.
 *
 * Key features:
 * - Banner sizes taken from server or local configuration
 * - Automatic MBSDK initialization before ad loading
 * - Banner ad loading and display management
 * - Impression and click event propagation to Yandex SDK
 * - Error handling with detailed error reporting
 * - Privacy compliance through user consent management
 * - Header bidding support through bidder token loading
 */
class MintegralBannerAdapter : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    private val errorFactory = MintegralAdapterErrorFactory()
    private val adapterInfoProvider = MintegralAdapterInfoProvider()
    private val bidderTokenLoader = MintegralBidderTokenLoader()
    private val adSizeConfigurator: MintegralAdSizeConfigurator = MintegralAdSizeConfigurator()

    /**
     * Holds only the listener from the latest loadBanner call; a second call replaces it, so
     * onInvalidate removes only that one.
     */
    private var initListenerInstance: MintegralSdkInitializer.MintegralInitializerListener? = null
    /**
     * Stays null until initialisation succeeds and a banner is created; cleared again in
     * onInvalidate.
     */
    private var bannerView: MBBannerView? = null

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Extras are not used; the token depends only on the context.
        bidderTokenLoader.loadBidderToken(context, listener)
    }

    /**
     * Loads a banner ad using Mintegral SDK after ensuring proper initialization.
     *
     * This method performs the following steps:
     * 1. Parses mediation data to extract Mintegral credentials and configuration
     * 2. Calculates appropriate banner size based on server/local configuration
     * 3. Validates all required parameters are present
     * 4. Initializes Mintegral SDK
     * 5. Loads the banner ad via MBSDK API once initialization succeeds
     * 6. Notifies the Yandex SDK through listeners
     *
     * Banner size calculation priority:
     * 1. Width and height from server response, if both are non-null (must fit in screen)
     * 2. Otherwise width and height from local configuration (if both are non-null and fit in screen)
     * 3. null (adapter returns error)
     *
     * @param context Application context for ad request and SDK initialization
     * @param listener Callback interface for ad lifecycle events
     * @param localExtras Local ad configuration parameters
     * @param serverExtras Server-side ad configuration parameters from Yandex ad server
     */
    override fun loadBanner(
        context: Context,
        listener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val mediationDataParser = MintegralMediationDataParser(
            localExtras = localExtras,
            serverExtras = serverExtras
        )

        // Runs outside the try block, so an exception thrown while parsing sizes or reading screen
        // size reaches the caller instead of the listener.
        val bannerSize = adSizeConfigurator.calculateAdSize(context, mediationDataParser)

        try {
            val mintegralIdentifiers = mediationDataParser.parseMintegralIdentifiers()
            val bidId = mediationDataParser.parseBidId()

            // Validate required parameters before proceeding
            if (mintegralIdentifiers != null && bannerSize != null) {
                // Captures size, ids and bid id now, because the banner is only built when
                // initialisation reports success, which may happen later.
                val initListener = createInitListener(
                    context = context,
                    bannerSize = bannerSize,
                    placementId = mintegralIdentifiers.placementId,
                    adUnitId = mintegralIdentifiers.adUnitId,
                    listener = listener,
                    bidId = bidId
                )

                // Consent is passed to SDK initialisation, not to the banner load.
                val userConsent = mediationDataParser.parseUserConsent()

                // Initialize Mintegral SDK; the banner is loaded from the listener
                MintegralSdkInitializer.init(
                    appContext = context,
                    appId = mintegralIdentifiers.appId,
                    appKey = mintegralIdentifiers.appKey,
                    consent = userConsent,
                    listener = initListener
                )

                // Keep a reference so the listener can be removed in onInvalidate()
                initListenerInstance = initListener
            } else {
                // Reached when identifiers are missing or no size fits the screen; the SDK is not
                // initialised in that case.
                listener.onAdFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (e: Exception) {
            // Exceptions without a message still get readable text in the error.
            val errorMessage = e.message ?: "Failed to load ad"
            listener.onAdFailedToLoad(errorFactory.createFailedToInitError(errorMessage))
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.adapterInfo

    override fun onInvalidate() {
        // Listener is removed before the banner view is released, and both fields are nulled, so a
        // second onInvalidate call does nothing.
        initListenerInstance?.let { MintegralSdkInitializer.removeListener(it) }
        initListenerInstance = null
        bannerView?.release()
        bannerView = null
    }

    /**
     * Creates a Mintegral SDK initialization listener that handles initialization callbacks and routes them to the appropriate
     * ad loading methods.
     *
     * This listener ensures that:
     * 1. Banner ad loading only occurs after successful SDK initialization
     * 2. Appropriate error callbacks are triggered if initialization fails
     * 3. The pre-calculated banner size and bid ID are passed on to the banner load
     *
     * @param context Application context
     * @param bannerSize Pre-calculated AdSize to use for the banner view
     * @param placementId Mintegral placement identifier
     * @param adUnitId Mintegral ad unit identifier
     * @param listener Callback for ad lifecycle events
     * @param bidId Optional bid ID from header bidding (null for regular loading)
     * @return Initialization listener instance
     */
    private fun createInitListener(
        context: Context,
        bannerSize: AdSize,
        placementId: String,
        adUnitId: String,
        listener: MediatedBannerAdapterListener,
        bidId: String?
    ): MintegralSdkInitializer.MintegralInitializerListener = object : MintegralSdkInitializer.MintegralInitializerListener {
        // The banner is created only here, after successful initialisation; nothing is built if
        // initialisation fails.
        override fun onInitializeSuccess() {
            // Load the banner after SDK initialization completes successfully
            loadBanner(
                context = context,
                bannerSize = bannerSize,
                placementId = placementId,
                adUnitId = adUnitId,
                listener = listener,
                bidId = bidId
            )
        }

        override fun onInitializeFailure(errorMsg: String?) {
            // The SDK's error message is not included; the factory's init error is reported
            // instead.
            listener.onAdFailedToLoad(errorFactory.createFailedToInitError())
        }
    }

    /**
     * Loads the actual banner view using Mintegral Banner SDK API.
     *
     * This method performs the following:
     * 1. Creates a Mintegral banner view with the specified placement ID, ad unit ID, and ad size
     * 2. Configures a listener to handle banner lifecycle events and notify the Yandex SDK
     * 3. Keeps the banner view's layout params at the requested pixel size
     * 4. Initiates the ad loading process via MBSDK banner API
     * 5. Stores the banner view reference for later cleanup
     *
     * **Ad loading strategies:**
     * - **Regular loading (bidId is null or empty):** Uses `load()` to load
     *   an ad from Mintegral servers using placement/ad unit IDs
     * - **Header bidding (bidId is provided):** Uses `loadFromBid()` to load
     *   the ad selected by the bid ID
     *
     * @param context Application context
     * @param bannerSize Validated AdSize to use for the banner
     * @param placementId Mintegral placement identifier
     * @param adUnitId Mintegral ad unit identifier
     * @param listener Callback for ad events (load success/failure, impression, click, etc.)
     * @param bidId Optional bid ID for header bidding (null for regular loading)
     */
    private fun loadBanner(
        context: Context,
        bannerSize: AdSize,
        placementId: String,
        adUnitId: String,
        listener: MediatedBannerAdapterListener,
        bidId: String?
    ) {
        val mbBannerView = MBBannerView(context)
        // Pixel values are computed once and shared by BannerSize and the layout listener, so the
        // requested size and the enforced layout size always match.
        val bannerWidth = bannerSize.getWidthInPixels(context)
        val bannerHeight = bannerSize.getHeightInPixels(context)

        // Size type 5: banner size set by the developer
        val mbBannerSize = BannerSize(5, bannerWidth, bannerHeight)
        // The view is initialised with size and ids before the listener is set and before any load
        // call.
        mbBannerView.init(mbBannerSize, placementId, adUnitId)
        // The listener keeps this view so that onLoadSuccessed can hand the same instance to the
        // Yandex SDK.
        val bannerListener = MintegralBannerListener(
            bannerView = mbBannerView,
            adapterListener = listener,
            errorFactory = errorFactory
        )
        // Set before load() or loadFromBid() so that no load result is missed.
        mbBannerView.setBannerAdListener(bannerListener)

        // Reapply the requested pixel size to the banner view after each layout pass
        mbBannerView.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every global layout of the tree, not once, overwriting whatever size the
            // parent assigned with the captured pixel values.
            val layoutParams = mbBannerView.layoutParams
            // Only a size that differs is overwritten, so the new layout pass asked for here does
            // not ask for another one in turn.
            if (layoutParams.width == bannerWidth && layoutParams.height == bannerHeight) return@addOnGlobalLayoutListener
            layoutParams.width = bannerWidth
            layoutParams.height = bannerHeight
            // Asks for a new layout pass so the overwritten params take effect.
            mbBannerView.requestLayout()
        }

        // Load ad using appropriate method based on whether header bidding is used
        if (bidId.isNullOrEmpty()) {
            mbBannerView.load()
        } else {
            mbBannerView.loadFromBid(bidId)
        }

        // Store reference for cleanup in onInvalidate()
        bannerView = mbBannerView
    }
}
