/*
 * Adapts a zone-based interstitial from the network SDK to the mediation interstitial contract,
 * and also supplies bidder tokens. loadInterstitial builds ZoneExtras from both extras maps,
 * applies consent through loader, parses a zone config and asks sdk to load. Its callback records
 * the zone id, creates the interstitial wrapper, stores it in ad and starts loading with a
 * listener bridge to the mediation listener. isLoaded, getAdObject, showInterstitial and
 * onInvalidate act only on that stored wrapper, so they do nothing useful until the callback has
 * run.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.applovin.AdNetworkFactory
import com.yandex.mobile.ads.mediation.applovin.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.applovin.AppLovinInterstitialWrapper
import com.yandex.mobile.ads.mediation.applovin.BidderTokenLoader
import com.yandex.mobile.ads.mediation.applovin.InterstitialListenerAdapter
import com.yandex.mobile.ads.mediation.applovin.RequestErrorFactory
import com.yandex.mobile.ads.mediation.applovin.ZoneExtras

class AppLovinInterstitialAdapter : MediatedInterstitialAdapter(), MediatedBidderTokenLoader {

    private val errorMapper = RequestErrorFactory()
    private val sdk = AdNetworkFactory.createYandexConfig()
    private val loader = AdNetworkFactory.createDefaultConfig()
    private val adapterInfoProvider = AdapterInfoProvider(AdapterInfoProvider.Source.APPLOVIN)
    /**
     * Built on the same sdk instance used for ad loading, so token requests and ad loads share one
     * configuration object.
     */
    private val tokenLoader = BidderTokenLoader(sdk)

    private var adUnitId: String? = null
    private var ad: AppLovinInterstitialWrapper? = null

    override fun isLoaded(): Boolean {
        // Both values are set in the load callback, adUnitId first. After onInvalidate, ad is
        // null, so this returns false even though adUnitId keeps its last value.
        return adUnitId != null && ad?.isReady == true
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun getAdObject(): MediatedAdObject? {
        // Returns null until the wrapper exists and exposes its ad, which covers both the time
        // before loading and the time after invalidation.
        val ad = ad?.ad ?: return null
        val adObjectInfo = MediatedAdObjectInfo.Builder()
            .setAdUnitId(adUnitId)
            .build()
        return MediatedAdObject(ad, adObjectInfo)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val extras = ZoneExtras(localExtras, serverExtras)
            // Consent is applied before the config is parsed, so it takes effect even when parsing
            // fails and the request is rejected below.
            loader.initialize(context, extras.userConsent)
            val config = extras.parseZoneConfig()
            if (config != null) {
                sdk.loadSdk(
                    context = context,
                    sdkKey = config.sdkKey,
                    isTestMode = extras.isTestMode,
                    googleAid = extras.googleAid
                ) { sdk ->
                    val bridgeListener = InterstitialListenerAdapter(errorMapper, listener)
                    adUnitId = config.zoneId
                    val interstitial = sdk.interstitialLoaderComponent.createInterstitial(context)
                    // Stored before loadAd is called, so that isLoaded, showInterstitial and
                    // onInvalidate reach this instance while it is still loading.
                    ad = interstitial
                    interstitial.loadAd(config.zoneId, extras.biddingId, bridgeListener)
                }
            } else {
                val error = MediatedAdRequestError(
                    2,
                    "Invalid ad request parameters"
                )
                listener.onInterstitialFailedToLoad(error)
            }
        } catch (error: Throwable) {
            // Only exceptions thrown before this method returns are caught here. error.message may
            // be null and is passed on unchanged.
            listener.onInterstitialFailedToLoad(RequestErrorFactory.createError(error.message))
        }
    }

    override fun showInterstitial(activity: Activity) {
        ad?.show()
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
        // The same tokenLoader serves every call, with null passed as its last argument.
        tokenLoader.loadBidderToken(context, extras, listener, null)
    }
}
