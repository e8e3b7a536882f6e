/*
 * Implements the mediated interstitial adapter on top of AdMob. loadInterstitial validates the ad
 * unit id and context, initializes the SDK, builds the request and starts an AdMob load whose
 * outcome flows through a new controller to the listener. showInterstitial later uses the
 * remembered Activity and that controller. Invalid parameters, and any exception during loading,
 * end in the listener's load-failure callback.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.mediation.base.AdMobAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import java.lang.ref.WeakReference

class AdMobInterstitialAdapter : MediatedInterstitialAdapter() {

    private val adapterInfoProvider = AdMobAdapterInfoProvider()
    private val errorHandler = AdMobInterstitialErrorHandler()

    /**
     * Replaced on each load and cleared by onInvalidate; null means nothing is loaded and nothing
     * can be shown.
     */
    private var adMobInterstitialAdController: AdMobInterstitialAdController? = null
    /**
     * Weak so the adapter does not keep the Activity alive after it is gone.
     */
    private var activityReference: WeakReference<Activity>? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun isLoaded(): Boolean {
        return adMobInterstitialAdController?.isLoaded() ?: false
    }

    override fun loadInterstitial(
            context: Context,
            mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
            localExtras: Map<String, Any>,
            serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = AdMobMediationDataParser(localExtras, serverExtras)
            val adUnitId = mediationDataParser.parseAdUnitId()
            // Showing an interstitial needs an Activity, so other contexts are rejected
            if (adUnitId.isNullOrEmpty() || context !is Activity) {
                errorHandler.handleOnAdFailedToLoad(
                    "Invalid ad request parameters",
                    mediatedInterstitialAdapterListener,
                )
                return
            }

            // Initialization runs before the load request on every call.
            MobileAds.initialize(context)

            activityReference = WeakReference(context)

            val requestConfigurator = AdMobRequestParametersConfigurator(mediationDataParser)
            val adRequest = requestConfigurator.configureRequestParameters()
            // A new controller per load, so a later load discards the earlier ad state.
            adMobInterstitialAdController = AdMobInterstitialAdController(
                errorHandler,
                mediatedInterstitialAdapterListener
            )
            adMobInterstitialAdController?.let {
                InterstitialAd.load(context, adUnitId, adRequest, it)
            }
        } catch (exception: Exception) {
            errorHandler.handleOnAdFailedToLoad(
                exception.message,
                mediatedInterstitialAdapterListener,
            )
        }
    }

    /**
     * After this, isLoaded returns false and showInterstitial does nothing.
     */
    override fun onInvalidate() {
        adMobInterstitialAdController = null
    }

    /**
     * Impressions come from AdMob's onAdImpression through the callback, not from automatic
     * tracking.
     */
    override fun shouldTrackImpressionAutomatically(): Boolean = false

    override fun showInterstitial() {
        val activity = activityReference?.get()
        // If the Activity was collected, the show request is silently dropped.
        if (activity != null) {
            adMobInterstitialAdController?.showInterstitial(activity)
        }
    }
}
