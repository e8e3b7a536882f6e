/*
 * Loads and shows Mintegral interstitial video ads for the mediation layer, either as a regular
 * load or from a bid. loadInterstitial parses identifiers, bid id and consent from the extras. It
 * then starts SDK initialization with a listener that, on success, creates one of two handlers and
 * starts loading it. Load results flow back through MintegralInterstitialListener, while isLoaded
 * and showInterstitial query whichever handler exists. onInvalidate detaches the pending
 * initialization listener, and the class also serves bidder tokens through a separate loader.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer

class MintegralInterstitialAdapter :
    MediatedInterstitialAdapter(),
    MediatedBidderTokenLoader {

    private val errorFactory = MintegralAdapterErrorFactory()
    private val adapterInfoProvider = MintegralAdapterInfoProvider()
    private val bidderTokenLoader = MintegralBidderTokenLoader()

    /**
     * A given load sets at most one of handler and bidHandler, chosen by whether a bid id was
     * supplied; both stay null until SDK initialization succeeds.
     */
    private var handler: MBInterstitialVideoHandler? = null
    private var bidHandler: MBBidInterstitialVideoHandler? = null
    /**
     * Kept so onInvalidate can unregister it from the initializer; otherwise a late success
     * callback would still create and load a handler.
     */
    private var initListenerInstance: MintegralSdkInitializer.MintegralInitializerListener? = null

    override fun isLoaded(): Boolean =
        handler?.isReady == true || bidHandler?.isBidReady == true

    override fun loadInterstitial(
        context: Context,
        adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // The Mintegral handlers are constructed with an Activity, so any other Context fails at
        // once with an activity-required error.
        if (context is Activity) {
            val parser = MintegralMediationDataParser(localExtras, serverExtras)
            try {
                val identifiers = parser.parseMintegralIdentifiers()
                val bidId = parser.parseBidId()
                val userConsent = parser.parseUserConsent()
                // Missing identifiers are reported as invalid parameters; any exception thrown
                // while parsing or starting initialization is reported as an initialization
                // failure, using its message or the fallback text.
                if (identifiers != null) {
                    val listener = MintegralInterstitialListener(adapterListener, errorFactory)
                    val initListener = createInitListener(
                        context, identifiers.placementId, identifiers.adUnitId,
                        adapterListener, listener, bidId
                    )
                    MintegralSdkInitializer.init(
                        appContext = context,
                        appId = identifiers.appId,
                        appKey = identifiers.appKey,
                        consent = userConsent,
                        listener = initListener
                    )
                    initListenerInstance = initListener
                } else {
                    adapterListener.onInterstitialFailedToLoad(errorFactory.createInvalidParametersError())
                }
            } catch (e: Exception) {
                adapterListener.onInterstitialFailedToLoad(
                    errorFactory.createFailedToInitError(
                        e.message ?: "Failed to load ad"
                    )
                )
            }
        } else {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createActivityRequiredError())
        }
    }

    /**
     * The regular handler is checked first; if neither handler is ready the call does nothing and
     * no callback is sent.
     */
    override fun showInterstitial() {
        if (handler?.isReady == true) {
            handler?.show()
        } else if (bidHandler?.isBidReady == true) {
            bidHandler?.showFromBid()
        }
    }

    private fun loadInterstitialAd(
        activity: Activity,
        placementId: String,
        adUnitId: String,
        listener: MintegralInterstitialListener,
        bid: String?
    ) {
        // A null or empty bid, for example "", takes the regular load path; any other string is
        // passed to loadFromBid on the bid handler.
        if (bid.isNullOrEmpty()) {
            val interstitialVideoHandler =
                MBInterstitialVideoHandler(activity, placementId, adUnitId).apply {
                    setRewardVideoListener(listener)
                    // 2 = muted playback
                    playVideoMute(2)
                    load()
                }
            handler = interstitialVideoHandler
        } else {
            bidHandler = MBBidInterstitialVideoHandler(activity, placementId, adUnitId).apply {
                setRewardVideoListener(listener)
                // 2 = muted playback
                playVideoMute(2)
                loadFromBid(bid)
            }
        }
    }

    /**
     * Captures the request parameters so loading starts only after the SDK reports initialization,
     * and turns an initialization failure into a load failure; the SDK's error message is not
     * passed on.
     */
    private fun createInitListener(
        activity: Activity,
        placementId: String,
        adUnitId: String,
        adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        listener: MintegralInterstitialListener,
        bidId: String?
    ) = object : MintegralSdkInitializer.MintegralInitializerListener {
        override fun onInitializeSuccess() {
            loadInterstitialAd(
                activity,
                placementId,
                adUnitId,
                listener,
                bidId
            )
        }

        override fun onInitializeFailure(errorMsg: String?) {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createFailedToInitError())
        }
    }

    /**
     * Detaches the stored initialization listener so a pending initialization no longer triggers a
     * load for this adapter.
     */
    override fun onInvalidate() {
        initListenerInstance?.let { MintegralSdkInitializer.removeListener(it) }
        initListenerInstance = null
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.adapterInfo

    /**
     * Token loading is delegated to the Mintegral token loader; the extras map is not used.
     */
    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        bidderTokenLoader.loadBidderToken(
            context = context,
            listener = listener
        )
    }
}
