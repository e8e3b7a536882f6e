/*
 * Loads and shows TapJoy rewarded ads in the same sequence as the interstitial adapter: Activity
 * check, parsing of identifiers and auction data, TapJoy initialization, then a content request
 * from the init callback's onSuccess. One listener object is passed as both the placement listener
 * and the video listener, so video completion can grant the reward. The placement returned by
 * requestContent backs isLoaded and showRewardedAd, and onInvalidate detaches the latest init
 * callback.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.tapjoy.TJPlacement
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.TapJoyAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.TapJoyAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.TapJoyContentLoader
import com.yandex.mobile.ads.mediation.base.TapJoyInitializer
import com.yandex.mobile.ads.mediation.base.TapJoyMediationDataParser
import com.yandex.mobile.ads.mediation.base.TapJoyPrivacyPolicyConfigurator
import com.yandex.mobile.ads.mediation.base.TapjoyBidderTokenLoader

import java.util.HashMap

class TapJoyRewardedAdapter : MediatedRewardedAdapter(), MediatedBidderTokenLoader {
    private val errorFactory = TapJoyAdapterErrorFactory()
    private val adapterInfoProvider = TapJoyAdapterInfoProvider()
    private val tapJoyContentLoader = TapJoyContentLoader()
    private val tapjoyBidderTokenProvider = TapjoyBidderTokenLoader();
    private val tapJoyPrivacyPolicyConfigurator = TapJoyPrivacyPolicyConfigurator()
    /**
     * Shared by rewarded loading and loadBidderToken, and built around the privacy configurator.
     */
    private val tapJoyInitializer = TapJoyInitializer(tapJoyPrivacyPolicyConfigurator)
    private var placement: TJPlacement? = null
    /**
     * Overwritten by each load, so only the latest callback is kept for removal.
     */
    private var initCallbackInstance: TapJoyInitializer.TapJoyInitCallback? = null

    private fun createInitCallback(
        activity: Activity,
        placementName: String,
        auctionData: HashMap<String, String>?,
        adapterListener: MediatedRewardedAdapterListener,
        listener: TapJoyRewardedListener,
    ) = object : TapJoyInitializer.TapJoyInitCallback {
        override fun onSuccess() {
            // Runs only after initialization succeeds; the returned placement replaces any earlier
            // one.
            placement = tapJoyContentLoader.requestContent(
                activity,
                placementName,
                auctionData,
                listener,
                listener
            )
        }

        override fun onError() {
            // An init failure ends the load, and placement is left unchanged.
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createFailedToInitError())
        }
    }

    override fun loadRewardedAd(
        context: Context,
        adapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        // Non-Activity contexts fail immediately with the activity-required error.
        if (context !is Activity) {
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createActivityRequiredError())
            return
        }

        val mediationDataParser = TapJoyMediationDataParser(localExtras, serverExtras)

        try {
            // parse tapjoy identifiers
            val tapJoyIdentifiers = mediationDataParser.parseTapJoyIdentifiers()
            val auctionData = mediationDataParser.parseAuctionData()

            // Null identifiers mean required fields were missing and lead to the
            // invalid-parameters error.
            tapJoyIdentifiers?.let {
                val rewardedListener = TapJoyRewardedListener(adapterListener, errorFactory)
                val callback = createInitCallback(
                    context,
                    it.placementName,
                    auctionData,
                    adapterListener,
                    rewardedListener,
                )
                tapJoyInitializer.init(
                    mediationDataParser,
                    context,
                    callback
                )

                // Saved only after init is called; if parsing or init throws, the previously
                // stored callback stays in place.
                initCallbackInstance = callback
            } ?: run {
                // not all fields were returned
                adapterListener.onRewardedAdFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (e: Exception) {
            // Exceptions become a failed-to-init error carrying their message, or this fallback
            // when the message is null.
            val msg = e.message ?: "Failed to load ad"
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createFailedToInitError(msg))
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        tapjoyBidderTokenProvider.loadBidderToken(context, extras, listener, tapJoyInitializer)
    }

    override fun isLoaded(): Boolean {
        // Reports false until a placement exists, then defers to TapJoy's readiness flag.
        return placement?.isContentReady ?: false
    }

    override fun onInvalidate() {
        initCallbackInstance?.let {
            tapJoyInitializer.removeListener(it)
        }
        // Reset so a second invalidate does nothing.
        initCallbackInstance = null
    }

    override fun showRewardedAd() {
        // Has no effect when no placement has been requested.
        placement?.showContent()
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }
}
