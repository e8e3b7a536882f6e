/*
 * Adapts Unity Ads interstitials to the mediation interstitial interface. A load validates the
 * parsed IDs and the Activity context, then stores the placement, a weak Activity reference and
 * the show and load listeners. It then either loads at once, if the SDK is initialized, or asks
 * the controller to initialize. Load outcomes reach the mediation listener through the load
 * listener, and show events reach it through the show listener.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAds.UnityAdsInitializationError
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.UnityAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.UnityAdsController
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.UnityAdsFullscreenPresenter
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import java.lang.ref.WeakReference

class UnityAdsInterstitialAdapter : MediatedInterstitialAdapter(), IUnityAdsInitializationListener {
    /**
     * Taken from UnityAdsController.getInstance; every readiness check and load goes through it.
     */
    private var unityAdsController: UnityAdsController
    private val unityAdsErrorFactory: UnityAdsErrorFactory
    private val adapterInfoProvider: UnityAdsAdapterInfoProvider
    private var mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener? = null
    /**
     * Held weakly so the adapter does not keep the Activity alive, and showing does nothing once
     * it has been collected.
     */
    private var activityReference: WeakReference<Activity>? = null
    /**
     * Set only once a load passes validation; while it is null, isLoaded returns false and
     * onInitializationComplete does not load.
     */
    private var placementId: String? = null
    private var unityAdsMediationDataParser: UnityAdsMediationDataParser? = null
    private var unityAdsFullscreenPresenter: UnityAdsFullscreenPresenter? = null
    private var unityAdsInterstitialShowListener: UnityAdsInterstitialShowListener? = null
    private var unityAdsInterstitialOnAdLoadListener: UnityAdsInterstitialOnAdLoadListener? = null

    init {
        adapterInfoProvider = UnityAdsAdapterInfoProvider()
        unityAdsErrorFactory = UnityAdsErrorFactory()
        unityAdsController = UnityAdsController.getInstance(unityAdsErrorFactory)
    }

    override fun isLoaded(): Boolean {
        return placementId != null && unityAdsController.isAdReady(placementId)
    }

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>,
    ) {
        try {
            this.mediatedInterstitialAdapterListener = mediatedInterstitialAdapterListener
            val mediationDataParser = UnityAdsMediationDataParser(localExtras, serverExtras)
            unityAdsMediationDataParser = mediationDataParser

            val unityAdsIdentifier = mediationDataParser.parseUnityAdsIdentifier()
            val gameId = unityAdsIdentifier.gameId
            val placementId = unityAdsIdentifier.placementId

            // Empty or missing IDs, or a context that is not an Activity, fail the load as an
            // invalid request before the placement or Activity is stored.
            if (gameId.isNullOrEmpty() || placementId.isNullOrEmpty() || context !is Activity) {
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                    unityAdsErrorFactory.createInvalidAdRequestError()
                )
                return
            }

            this.placementId = placementId
            activityReference = WeakReference(context)

            val unityAdsInterstitialShowListener =
                UnityAdsInterstitialShowListener(mediatedInterstitialAdapterListener)
            this.unityAdsInterstitialShowListener = unityAdsInterstitialShowListener
            unityAdsFullscreenPresenter =
                UnityAdsFullscreenPresenter(placementId, unityAdsInterstitialShowListener)

            unityAdsInterstitialOnAdLoadListener =
                UnityAdsInterstitialOnAdLoadListener(mediatedInterstitialAdapterListener)
            // When the SDK is already initialized, loading starts directly; otherwise this adapter
            // acts as the initialization listener, and loading resumes in onInitializationComplete
            // or fails in onInitializationFailed.
            if (UnityAds.isInitialized()) {
                onInitializationComplete()
            } else unityAdsMediationDataParser?.let {
                unityAdsController.initialize(context, gameId, this, it)
            }
        } catch (exception: Exception) {
            // Any exception during setup is reported as an internal error that carries its
            // message.
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                unityAdsErrorFactory.createInternalError(exception.message)
            )
        }
    }

    override fun onInvalidate() {
        // Detaches the load listener from the controller for the stored placement and drops both
        // listeners; does nothing if no load ever passed validation.
        placementId?.let {
            unityAdsController.cleanUnityAdsOnAdLoadListener(it, unityAdsInterstitialOnAdLoadListener)
            unityAdsInterstitialOnAdLoadListener = null
            unityAdsInterstitialShowListener = null
        }
    }

    override fun showInterstitial() {
        val activity = activityReference?.get()
        val unityAdsFullscreenPresenter = unityAdsFullscreenPresenter

        // Nothing is presented if the Activity was collected, no presenter exists or the
        // controller reports that the ad is not ready.
        if (activity != null && unityAdsController.isAdReady(placementId)) {
            unityAdsFullscreenPresenter?.present(activity)
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    override fun onInitializationComplete() {
        // Reached both directly from loadInterstitial and through the SDK; it needs the placement
        // and load listener from a validated load, and after onInvalidate the cleared listener
        // stops it.
        placementId?.let { placementId ->
            unityAdsInterstitialOnAdLoadListener?.let {
                unityAdsController.loadAd(placementId, it)
            }
        }
    }

    override fun onInitializationFailed(
        error: UnityAdsInitializationError,
        message: String
    ) {
        // An initialization failure is surfaced as a failed load that carries the SDK message.
        val adRequestError = unityAdsErrorFactory.createInitializationError(message)
        mediatedInterstitialAdapterListener?.onInterstitialFailedToLoad(adRequestError)
    }
}
