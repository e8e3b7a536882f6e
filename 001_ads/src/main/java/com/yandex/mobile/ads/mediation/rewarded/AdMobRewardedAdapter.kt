/*
 * Adapts AdMob rewarded ads to the mediation rewarded-adapter API. loadRewardedAd validates the ad
 * unit id and the context, and it builds the AdRequest from the parsed extras. It then creates a
 * controller that receives AdMob's load result. showRewardedAd later shows that controller's ad in
 * the stored Activity. Every failure goes through the same error handler, and onInvalidate drops
 * the controller and the Activity reference.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.mediation.base.AdMobAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import java.lang.ref.WeakReference

class AdMobRewardedAdapter : MediatedRewardedAdapter() {

    private val rewardedErrorHandler = AdMobRewardedErrorHandler()
    private val adapterInfoProvider = AdMobAdapterInfoProvider()

    /**
     * Only a weak reference is kept, so the Activity can be collected; if it has been,
     * showRewardedAd does nothing.
     */
    private var activityReference: WeakReference<Activity>? = null

    private var adMobRewardedAdController: AdMobRewardedAdController? = null

    /**
     * False before any load, after onInvalidate, and while AdMob has not yet delivered an ad.
     */
    override fun isLoaded(): Boolean = adMobRewardedAdController?.isLoaded() ?: false

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = AdMobMediationDataParser(
                localExtras = localExtras,
                serverExtras = serverExtras,
            )
            val adUnitId = mediationDataParser.parseAdUnitId()
            // A null or empty ad unit id, or a non-Activity context, fails right away without
            // calling AdMob; the Activity is needed later to show the ad.
            if (adUnitId == null || adUnitId.isEmpty() || context !is Activity) {
                rewardedErrorHandler.handleOnAdFailedToLoad(
                    errorMessage = "Invalid ad request parameters",
                    mediatedRewardedAdapterListener = mediatedRewardedAdapterListener,
                )
            } else {
                // Initialization runs on every valid load request, before the ad is requested.
                MobileAds.initialize(context)

                activityReference = WeakReference(context)

                val adRequest: AdRequest = AdMobRequestParametersConfigurator(
                    mediationDataParser = mediationDataParser,
                ).configureRequestParameters()

                val controller = AdMobRewardedAdController(
                    adMobRewardedErrorHandler = rewardedErrorHandler,
                    mediatedRewardedAdapterListener = mediatedRewardedAdapterListener,
                )
                // The controller is stored before the load starts, so isLoaded and show can see
                // whatever the load delivers asynchronously.
                adMobRewardedAdController = controller

                RewardedAd.load(
                    context,
                    adUnitId,
                    adRequest,
                    controller,
                )
            }
        } catch (exception: Exception) {
            // Any exception from parsing, initialization or starting the load is reported as a
            // request error carrying the exception's message, which may be null.
            rewardedErrorHandler.handleOnAdFailedToLoad(
                errorMessage = exception.message,
                mediatedRewardedAdapterListener = mediatedRewardedAdapterListener,
            )
        }
    }

    override fun onInvalidate() {
        // Clearing both fields makes isLoaded return false and showRewardedAd do nothing until the
        // next load.
        adMobRewardedAdController = null
        activityReference = null
    }

    override fun showRewardedAd() {
        activityReference?.get()?.let {
            adMobRewardedAdController?.showRewardedAd(it)
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.adapterInfo

    override fun shouldTrackImpressionAutomatically(): Boolean {
        // Impressions reach the listener through onAdImpression, which AdMobRewardedAdCallback
        // forwards.
        return false
    }
}
