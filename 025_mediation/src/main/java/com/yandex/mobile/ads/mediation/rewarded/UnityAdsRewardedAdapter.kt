/*
 * Adapts Unity Ads to the rewarded mediation interface. loadRewardedAd parses game and placement
 * ids from the extras and builds load and show listeners that forward events to the mediation
 * listener. It then loads at once if the SDK is already initialized, or initializes it through the
 * controller with this object as the callback. onInitializationComplete does the actual load, so
 * placementId and the load listener must be set first. showRewardedAd presents only while the
 * stored activity is alive and the placement is ready, and onInvalidate detaches the load
 * listener.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.UnityAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.UnityAdsController
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.UnityAdsFullscreenPresenter
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser
import java.lang.ref.WeakReference

/**
 * A custom event for rewarded Unity Ads
 */
class UnityAdsRewardedAdapter : MediatedRewardedAdapter(), IUnityAdsInitializationListener {

    private val adapterInfoProvider = UnityAdsAdapterInfoProvider()
    private val unityAdsErrorFactory = UnityAdsErrorFactory()
    private val unityAdsController = UnityAdsController.getInstance(unityAdsErrorFactory)

    /**
     * Kept in a field so that an initialization failure, which arrives through a callback after
     * loadRewardedAd has returned, can still be reported.
     */
    private var mediatedRewardedAdapterListener: MediatedRewardedAdapterListener? = null
    /**
     * Held weakly so the adapter does not keep the activity alive; once it has been collected,
     * showRewardedAd does nothing.
     */
    private var activityReference: WeakReference<Activity>? = null
    private var placementId: String? = null
    private var unityAdsMediationDataParser: UnityAdsMediationDataParser? = null
    private var unityAdsFullscreenPresenter: UnityAdsFullscreenPresenter? = null
    private var unityAdsRewardedShowListener: UnityAdsRewardedShowListener? = null
    private var unityAdsRewardedOnLoadListener: UnityAdsRewardedOnAdLoadListener? = null

    /**
     * False before any successful load, because placementId is set only after the ids pass
     * validation.
     */
    override fun isLoaded(): Boolean {
        return placementId != null && unityAdsController.isAdReady(placementId !!)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        try {
            this.mediatedRewardedAdapterListener = mediatedRewardedAdapterListener
            val unityAdsMediationDataParser = UnityAdsMediationDataParser(localExtras, serverExtras)
                .also { this.unityAdsMediationDataParser = it }

            // parseUnityAdsIdentifier may return null, in which case both ids below are null and
            // the request fails as invalid.
            val unityAdsIdentifier = unityAdsMediationDataParser.parseUnityAdsIdentifier()

            val gameId = unityAdsIdentifier?.gameId
            val placementId = unityAdsIdentifier?.placementId

            // A context that is not an Activity fails the request even when both ids are valid,
            // because the activity is needed later to present the ad.
            if (gameId.isNullOrEmpty() || placementId.isNullOrEmpty() || context !is Activity) {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    unityAdsErrorFactory.createInvalidAdRequestError()
                )
                return
            }

            // Stored only after validation, so a rejected request leaves isLoaded false and gives
            // onInitializationComplete no placement to load.
            this.placementId = placementId

            activityReference = WeakReference(context)

            // The show listener is handed to the presenter, so show events for this placement
            // reach this request's mediation listener.
            unityAdsRewardedShowListener = UnityAdsRewardedShowListener(mediatedRewardedAdapterListener)
                .also {
                    unityAdsFullscreenPresenter = UnityAdsFullscreenPresenter(placementId, it)
                }

            unityAdsRewardedOnLoadListener = UnityAdsRewardedOnAdLoadListener(mediatedRewardedAdapterListener)

            // Both branches end in onInitializationComplete, directly or through the SDK callback,
            // which starts the load; the listeners above must already exist at this point.
            if (UnityAds.isInitialized()) {
                onInitializationComplete()
            } else {
                this.unityAdsMediationDataParser?.let {
                    unityAdsController.initialize(context, gameId, this, it)
                }
            }
        } catch (error: Exception) {
            // Any exception during setup is reported to the listener as an internal error carrying
            // its message, rather than thrown to the caller.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                unityAdsErrorFactory.createInternalError(error.message)
            )
        }
    }

    override fun onInvalidate() {
        // With no placementId no load listener was registered, so nothing is cleaned up.
        placementId?.let { nonNullPlacementId ->
            unityAdsController.cleanUnityAdsOnAdLoadListener(
                nonNullPlacementId,
                unityAdsRewardedOnLoadListener
            )

            unityAdsRewardedOnLoadListener = null

            unityAdsRewardedShowListener = null
        }
    }

    override fun showRewardedAd() {
        val activity = activityReference?.get()
        // If any condition fails, the call returns without reporting anything to the listener.
        if (activity != null && unityAdsController.isAdReady(placementId) && unityAdsFullscreenPresenter != null) {
            unityAdsFullscreenPresenter !!.present(activity)
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    override fun onInitializationComplete() {
        val placementId = this.placementId
        val unityAdsRewardedOnLoadListener = this.unityAdsRewardedOnLoadListener
        // Skips the load when no valid request is set up, for example after onInvalidate has
        // cleared the load listener.
        if (placementId != null && unityAdsRewardedOnLoadListener != null) {
            unityAdsController.loadAd(placementId, unityAdsRewardedOnLoadListener)
        }
    }

    /**
     * The SDK's error value is not used; only its message goes into the initialization error.
     */
    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) {
        val initializationError = unityAdsErrorFactory.createInitializationError(message)
        mediatedRewardedAdapterListener?.onRewardedAdFailedToLoad(initializationError)
    }

}
