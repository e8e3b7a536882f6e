/*
 * Loads and shows a Bigo rewarded ad for the mediation layer. loadRewardedAd parses the extras,
 * applies consent and checks the ids. It then creates a RewardedAd from the factory, stores it,
 * and starts its load with a RewardedAdListenerAdapter that reports to the mediation listener.
 * isLoaded, getAdObject, showRewardedAd and onInvalidate all act on the stored RewardedAd, so
 * before a load or after invalidation they return false or null, or do nothing.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.bigoads.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.bigoads.BigoAdsDependencies
import com.yandex.mobile.ads.mediation.bigoads.BigoAdsIdentifiers
import com.yandex.mobile.ads.mediation.bigoads.BigoBidderTokenLoader
import com.yandex.mobile.ads.mediation.bigoads.BigoDataParser.BigoDataParserFactory
import com.yandex.mobile.ads.mediation.bigoads.BigoErrorFactory
import com.yandex.mobile.ads.mediation.bigoads.PrivacyConfigurator
import com.yandex.mobile.ads.mediation.bigoads.RewardedAd
import com.yandex.mobile.ads.mediation.bigoads.RewardedAdLoaderFactory
import com.yandex.mobile.ads.mediation.bigoads.RewardedAdListenerAdapter

/**
 * Every dependency has a default. The default token loader shares the dataParserFactory argument.
 */
class BigoAdsRewardedAdapter(
    private val adapterInfoProvider: AdapterInfoProvider = AdapterInfoProvider(),
    private val errorFactory: BigoErrorFactory = BigoErrorFactory(),
    private val rewardedAdapterFactory: RewardedAdLoaderFactory = BigoAdsDependencies.getRewardedAdapterFactory(),
    private val dataParserFactory: BigoDataParserFactory = BigoDataParserFactory(),
    private val bidderTokenLoaderController: BigoBidderTokenLoader
    = BigoBidderTokenLoader(BigoAdsDependencies.createBidTokenProvider(), dataParserFactory),
    private val privacyConfigurator: PrivacyConfigurator = BigoAdsDependencies.createPrivacyConfigurator(),
) : MediatedRewardedAdapter(), MediatedBidderTokenLoader {

    /**
     * Holds the identifiers from the latest parse and supplies the slot id to getAdObject.
     */
    private var requestInfo: BigoAdsIdentifiers? = null
    private var rewardedAd: RewardedAd? = null

    /**
     * False when no loader exists; otherwise the loader's own state decides.
     */
    override fun isLoaded() = rewardedAd?.isLoaded() ?: false
    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()
    override fun getShouldTrackImpressionAutomatically(): Boolean = false

    /**
     * Null until the loader exposes a reward video ad. The creative id becomes the ad id and the
     * slot id becomes the ad unit id.
     */
    override fun getAdObject(): MediatedAdObject? = rewardedAd?.getRewardVideoAd()?.let { ad ->
        MediatedAdObject(
            ad, MediatedAdObjectInfo.Builder()
                .setAdUnitId(requestInfo?.slotId)
                .setAdId(ad.creativeId)
                .build()
        )
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            // Consent is configured first, so it still applies when the ids are missing.
            privacyConfigurator.configure(context, dataParser.userConsent)
            requestInfo = dataParser.identifiers
            val bidId = dataParser.bidId
            val appId = requestInfo?.appId
            val slotId = requestInfo?.slotId
            val isTestMode = dataParser.isTestMode
            // Both ids must be non-empty. With slotId null, the failure is reported and no loader
            // is created.
            if (appId.isNullOrEmpty() || slotId.isNullOrEmpty()) {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    errorFactory.createMissingIdentifiersError(requestInfo)
                )
                return
            }
            val loader = rewardedAdapterFactory.createRewardedAdapter(context)
            // The loader is stored before its load starts, so isLoaded and onInvalidate can reach
            // it while loading. It also stays stored if loadAd throws.
            rewardedAd = loader
            loader.loadAd(
                appId,
                slotId,
                bidId,
                isTestMode,
                RewardedAdListenerAdapter(mediatedRewardedAdapterListener, errorFactory)
            )
        } catch (error: Throwable) {
            // Failures thrown anywhere in the try block are reported as code 1, with the message
            // or "Unknown reason".
            val errorInfo = MediatedAdRequestError(1, error.message ?: "Unknown reason")
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(errorInfo)
        }
    }

    override fun showRewardedAd(activity: Activity) {
        // Does nothing when no loader is stored.
        rewardedAd?.show(activity)
    }


    override fun onInvalidate() {
        // Destroys the loader, then drops it, so isLoaded returns false, getAdObject returns null
        // and show does nothing until the next load.
        rewardedAd?.destroy()
        rewardedAd = null
    }

    override fun loadBidderToken(context: Context, extras: Map<String, String>, listener: MediatedBidderTokenLoadListener) {
        bidderTokenLoaderController.loadBidderToken(context, extras, listener, null)
    }
}
