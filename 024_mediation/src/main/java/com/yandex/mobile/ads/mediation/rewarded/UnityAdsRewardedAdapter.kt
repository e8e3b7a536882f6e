/*
 * Adapts Unity Ads rewarded ads to the mediation rewarded interface. loadRewardedAd reads the
 * extras, rejects a request that lacks a game or placement id, applies the privacy flags, and then
 * asks the shared initialization coordinator to start the SDK. A controller is created, stored and
 * told to load only after initialization completes. The stored controller then backs isLoaded,
 * showRewardedAd and onInvalidate. Failures found here are reported through
 * onRewardedAdFailedToLoad.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.unityads.RewardedControllerFactory
import com.yandex.mobile.ads.mediation.unityads.InitializationCoordinator
import com.yandex.mobile.ads.mediation.unityads.PlacementErrorFactory
import com.yandex.mobile.ads.mediation.unityads.PrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.unityads.RewardedAd
import com.yandex.mobile.ads.mediation.unityads.RewardedAdListenerAdapter
import com.yandex.mobile.ads.mediation.unityads.UnityAdsAdapterInfo
import com.yandex.mobile.ads.mediation.unityads.UnityAdsDependencies
import com.yandex.mobile.ads.mediation.unityads.UnityAdsExtras

class UnityAdsRewardedAdapter @VisibleForTesting internal constructor(
    private val adapterInfoProvider: UnityAdsAdapterInfo,
    private val errorFactory: PlacementErrorFactory,
    private val initializerController: InitializationCoordinator,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator,
    private val controllerFactory: RewardedControllerFactory,
) : MediatedRewardedAdapter() {

    /**
     * This is true only once initialization has finished, a controller has been stored and that
     * controller reports ready. Before then, or after onInvalidate, it is false.
     */
    override fun isLoaded(): Boolean = rewardedAd?.isReady == true

    private var rewardedAd: RewardedAd? = null
    private var adUnitId: String? = null

    /**
     * The no-argument constructor takes its collaborators from the UnityAdsDependencies singleton,
     * so every adapter instance shares one initializer and one controller factory.
     */
    constructor() : this(
        adapterInfoProvider = UnityAdsAdapterInfo(),
        errorFactory = PlacementErrorFactory(),
        initializerController = UnityAdsDependencies.initializerController,
        privacySettingsConfigurator = UnityAdsDependencies.privacySettingsConfigurator,
        controllerFactory = UnityAdsDependencies.rewardedControllerFactory,
    )

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.adapterInfo
    /**
     * This returns null until a load has recorded a placement id.
     */
    override fun getAdObject() = adUnitId?.let {
        MediatedAdObject(it, MediatedAdObjectInfo.Builder().setAdUnitId(it).build())
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val extra = UnityAdsExtras(localExtras, serverExtras)
            val gameAndPlacement = extra.gameAndPlacement
            val placementId = gameAndPlacement.placementId
            // The placement is recorded before validation, so getAdObject reflects the last
            // requested placement even when the request is then rejected.
            adUnitId = placementId
            val sourceId = gameAndPlacement.gameId
            val testMode = extra.isTestMode

            // A missing or empty game id or placement id stops the load before any SDK work. It is
            // reported with code 2.
            if (sourceId.isNullOrEmpty() || placementId.isNullOrEmpty()) {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    errorFactory.create(2, "Invalid ad request parameters")
                )
                return
            }

            // Consent and age restriction are applied before initialization is requested, so they
            // are already set when the SDK starts.
            privacySettingsConfigurator.configure(
                context,
                extra.userConsent,
                extra.ageRestrictedUser,
            )

            initializerController.initialize(
                context,
                sourceId,
                testMode,
                object : InitializationCoordinator.InitializationListener {

                    override fun onInitializationComplete() {
                        // A new controller is created for each completed initialization. It is
                        // stored before load so that isLoaded, show and onInvalidate reach it
                        // while the load is still pending.
                        controllerFactory.createController().also {
                            rewardedAd = it
                        }.load(
                            params = RewardedAd.RewardedParams(placementId),
                            listener = RewardedAdListenerAdapter(errorFactory, mediatedRewardedAdapterListener),
                        )
                    }

                    // An initialization failure uses code 1, which keeps it separate from the code
                    // 2 used for invalid parameters and thrown errors.
                    override fun onInitializationFailed(errorMessage: String?) {
                        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                            errorFactory.create(
                                errorCode = 1,
                                message = errorMessage ?: "Unknown reason",
                            )
                        )
                    }
                }
            )
        } catch (error: Throwable) {
            // Any exception thrown while parsing extras or starting the work is turned into a code
            // 2 load failure. Callbacks that run later fall outside this try block.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                errorFactory.create(
                    errorCode = 2,
                    message = error.message ?: "Unknown reason",
                )
            )
        }
    }

    override fun showRewardedAd(activity: Activity) {
        // This does nothing if no controller was created.
        rewardedAd?.show(activity)
    }

    override fun onInvalidate() {
        rewardedAd?.destroy()
        // Dropping the reference makes isLoaded false and turns later show calls into no-ops.
        rewardedAd = null
    }
}
