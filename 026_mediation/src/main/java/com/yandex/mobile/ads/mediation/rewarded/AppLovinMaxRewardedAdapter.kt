/*
 * Adapts an ad-unit-based rewarded ad, created through the Max configuration of the network SDK,
 * to the mediation rewarded contract. loadRewardedAd rejects contexts that are not an Activity,
 * reads AdUnitExtras, applies consent, parses the ad unit and loads the SDK. In the callback it
 * creates the rewarded ad, keeps it in ad and starts loading with MediatedRewardedListenerAdapter,
 * which reports to the mediation listener. isLoaded, getAdObject, showRewardedAd and onInvalidate
 * only read or clear that stored ad.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.applovin.AdNetworkFactory
import com.yandex.mobile.ads.mediation.applovin.AdUnitExtras
import com.yandex.mobile.ads.mediation.applovin.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.applovin.AppLovinMaxRewarded
import com.yandex.mobile.ads.mediation.applovin.MediatedRewardedListenerAdapter
import com.yandex.mobile.ads.mediation.applovin.RequestErrorFactory

class AppLovinMaxRewardedAdapter : MediatedRewardedAdapter() {

    private val errorMapper = RequestErrorFactory()
    private val sdk = AdNetworkFactory.createMaxConfig()
    private val loader = AdNetworkFactory.createDefaultConfig()
    private val adapterInfoProvider = AdapterInfoProvider(AdapterInfoProvider.Source.APPLOVIN_MAX)

    /**
     * Null before the load callback runs and again after onInvalidate. Every other method treats
     * null as "nothing loaded".
     */
    private var ad: AppLovinMaxRewarded? = null

    override fun isLoaded(): Boolean {
        return ad?.isReady == true
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun getAdObject(): MediatedAdObject? {
        // The ad unit id in the returned info comes from the loaded ad, not from the request
        // config.
        val ad = ad?.rewardedAd ?: return null
        val adObjectInfo = MediatedAdObjectInfo.Builder()
            .setAdUnitId(ad.adUnitId)
            .build()
        return MediatedAdObject(ad, adObjectInfo)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Fails fast with code 1 before touching extras, consent or the SDK, because the factory
        // below is given this context.
        if (context !is Activity) {
            val error = MediatedAdRequestError(
                1,
                "Failed to get activity context"
            )
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(error)
            return
        }
        try {
            val extras = AdUnitExtras(localExtras, serverExtras)
            // Consent is applied before parsing, so it is set even when the config turns out
            // invalid.
            loader.initialize(context, extras.userConsent)
            val config = extras.parseAdUnit()
            if (config != null) {
                sdk.loadSdk(
                    context = context,
                    sdkKey = config.sdkKey,
                    isTestMode = extras.isTestMode,
                    googleAid = extras.googleAid
                ) { sdk ->
                    val rewarded = sdk.rewardedAdFactory.createRewardedAd(context)
                    // Kept before loadAd starts, so an invalidation during loading still reaches
                    // this instance.
                    ad = rewarded
                    rewarded.loadAd(
                        config.adUnitId,
                        MediatedRewardedListenerAdapter(mediatedRewardedAdapterListener, errorMapper),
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
            // Catches only failures raised before this method returns. The message may be null.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                RequestErrorFactory.createError(error.message))
        }
    }

    override fun showRewardedAd(activity: Activity) {
        // Does nothing when no ad is stored.
        ad?.show(activity)
    }

    override fun onInvalidate() {
        ad?.destroy()
        ad = null
    }
}
