/*
 * Adapts an ad-unit-based interstitial, created through the Max configuration of the network SDK,
 * to the mediation interstitial contract. loadInterstitial requires an Activity, reads
 * AdUnitExtras, applies consent, parses the ad unit and loads the SDK through sdk. The callback
 * then creates the interstitial, stores it in ad and starts loading it with a listener bridge.
 * Readiness checks, showing and invalidation all work through the stored ad, so they depend on
 * that callback having run.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.applovin.AdNetworkFactory
import com.yandex.mobile.ads.mediation.applovin.AdUnitExtras
import com.yandex.mobile.ads.mediation.applovin.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.applovin.AppLovinMaxInterstitial
import com.yandex.mobile.ads.mediation.applovin.MediatedInterstitialListenerAdapter
import com.yandex.mobile.ads.mediation.applovin.RequestErrorFactory

class AppLovinMaxInterstitialAdapter : MediatedInterstitialAdapter() {

    private val errorMapper = RequestErrorFactory()
    private val sdk = AdNetworkFactory.createMaxConfig()
    private val loader = AdNetworkFactory.createDefaultConfig()
    private val adapterInfoProvider = AdapterInfoProvider(AdapterInfoProvider.Source.APPLOVIN_MAX)

    private var ad: AppLovinMaxInterstitial? = null

    override fun isLoaded(): Boolean {
        // There is no separate id field here: getAdObject reads the ad unit id from the loaded ad
        // itself.
        return ad?.isReady == true
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun getAdObject(): MediatedAdObject? {
        val ad = ad?.interstitialAd ?: return null
        val adObjectInfo = MediatedAdObjectInfo.Builder()
            .setAdUnitId(ad.adUnitId)
            .build()
        return MediatedAdObject(ad, adObjectInfo)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // This check runs before any extras are read or consent is applied, so a non-Activity
        // context fails with code 1 and no call is made to loader or sdk.
        if (context !is Activity) {
            val error = MediatedAdRequestError(
                1,
                "Failed to get activity context"
            )
            listener.onInterstitialFailedToLoad(error)
            return
        }
        try {
            val extras = AdUnitExtras(localExtras, serverExtras)
            // Consent is set even when parseAdUnit later returns null and the load fails with code
            // 2.
            loader.initialize(context, extras.userConsent)
            val config = extras.parseAdUnit()
            if (config != null) {
                sdk.loadSdk(
                    context = context,
                    sdkKey = config.sdkKey,
                    isTestMode = extras.isTestMode,
                    googleAid = extras.googleAid
                ) { sdk ->
                    val interstitial = sdk.interstitialAdFactory.createInterstitialAd(context)
                    // Assigned before loadAd so that onInvalidate can destroy an ad that is still
                    // loading.
                    ad = interstitial
                    interstitial.loadAd(
                        config.adUnitId,
                        MediatedInterstitialListenerAdapter(errorMapper, listener),
                    )
                }
            } else {
                val error = MediatedAdRequestError(
                    2,
                    "Invalid ad request parameters"
                )
                listener.onInterstitialFailedToLoad(error)
            }
        } catch (error: Throwable) {
            // Only covers what runs before this method returns. A null message is handed to
            // createError as it is.
            listener.onInterstitialFailedToLoad(RequestErrorFactory.createError(error.message))
        }
    }

    override fun showInterstitial(activity: Activity) {
        // Passes the caller's activity through. This is a no-op if no callback has stored an ad or
        // after onInvalidate.
        ad?.show(activity)
    }

    override fun onInvalidate() {
        ad?.destroy()
        ad = null
    }
}
