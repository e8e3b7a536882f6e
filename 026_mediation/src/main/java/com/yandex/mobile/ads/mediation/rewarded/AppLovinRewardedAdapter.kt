/*
 * Adapts a zone-based rewarded ad from the network SDK to the mediation rewarded contract, and
 * also supplies bidder tokens. loadRewardedAd builds ZoneExtras, applies consent through loader,
 * parses a zone config and asks sdk to load. The callback creates a rewarded loader wrapper,
 * stores it in ad and loads it for the zone and bidding id. Unlike the Max adapters, no Activity
 * is required here. The remaining methods act on the stored wrapper, and loadBidderToken delegates
 * to a token loader built on the same sdk.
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
import com.yandex.mobile.ads.mediation.applovin.AdNetworkFactory
import com.yandex.mobile.ads.mediation.applovin.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.applovin.AppLovinRewardedWrapper
import com.yandex.mobile.ads.mediation.applovin.BidderTokenLoader
import com.yandex.mobile.ads.mediation.applovin.RequestErrorFactory
import com.yandex.mobile.ads.mediation.applovin.RewardedListenerAdapter
import com.yandex.mobile.ads.mediation.applovin.ZoneExtras

class AppLovinRewardedAdapter : MediatedRewardedAdapter(), MediatedBidderTokenLoader {

    private val errorMapper = RequestErrorFactory()
    private val sdk = AdNetworkFactory.createYandexConfig()
    private val loader = AdNetworkFactory.createDefaultConfig()
    private val adapterInfoProvider = AdapterInfoProvider(AdapterInfoProvider.Source.APPLOVIN)
    /**
     * Shares sdk with ad loading, so tokens and loads come from one configuration object.
     */
    private val tokenLoader = BidderTokenLoader(sdk)

    private var ad: AppLovinRewardedWrapper? = null

    override fun isLoaded(): Boolean {
        // Unlike the zone-based interstitial, there is no stored id to check; readiness rests on
        // the wrapper alone, which is null after onInvalidate.
        return ad?.isReady == true
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun getAdObject(): MediatedAdObject? {
        val ad = ad?.rewardedAd ?: return null
        val adObjectInfo = MediatedAdObjectInfo.Builder()
            .setAdUnitId(ad.zoneId)
            .build()
        return MediatedAdObject(ad, adObjectInfo)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val extras = ZoneExtras(localExtras, serverExtras)
            // Consent is applied even if parseZoneConfig returns null and the request fails with
            // code 2.
            loader.initialize(context, extras.userConsent)
            val config = extras.parseZoneConfig()
            if (config != null) {
                sdk.loadSdk(
                    context = context,
                    sdkKey = config.sdkKey,
                    isTestMode = extras.isTestMode,
                    googleAid = extras.googleAid
                ) { sdk ->
                    val rewarded = sdk.rewardedLoaderComponent.createRewardedLoader()
                    // Stored before loadAd, so onInvalidate and isLoaded see the wrapper while it
                    // loads.
                    ad = rewarded
                    // The bidding id from the extras is passed along with the zone id.
                    rewarded.loadAd(
                        config.zoneId,
                        extras.biddingId,
                        RewardedListenerAdapter(mediatedRewardedAdapterListener, errorMapper),
                    )
                }
            } else {
                val error = MediatedAdRequestError(
                    2,
                    "Invalid ad request parameters"
                )
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(error)
            }
        } catch (error: Throwable) {
            // Covers only exceptions raised before this method returns. A null message is
            // forwarded as it is.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                RequestErrorFactory.createError(error.message)
            )
        }
    }

    override fun showRewardedAd(activity: Activity) {
        // A no-op when no wrapper is stored.
        ad?.show(activity)
    }

    override fun onInvalidate() {
        ad?.destroy()
        ad = null
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Each call goes to the same tokenLoader, with null as its last argument.
        tokenLoader.loadBidderToken(context, extras, listener, null)
    }
}
