/*
 * Adapts Unity Ads interstitials to the mediation interstitial contract. loadInterstitial reads
 * game and placement ids and test mode from the extras, fails fast on missing ids, applies privacy
 * settings and starts the shared initialization coordinator. Only on completion is an interstitial
 * controller created and loaded, with results forwarded through InterstitialListenerAdapter. The
 * interstitialAd field links that load to isLoaded, showInterstitial and onInvalidate, while
 * adUnitId feeds getAdObject. Unlike the banner path, any Context is accepted and callbacks carry
 * no generation check.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.unityads.InterstitialControllerFactory
import com.yandex.mobile.ads.mediation.unityads.InitializationCoordinator
import com.yandex.mobile.ads.mediation.unityads.InterstitialAd
import com.yandex.mobile.ads.mediation.unityads.InterstitialListenerAdapter
import com.yandex.mobile.ads.mediation.unityads.PlacementErrorFactory
import com.yandex.mobile.ads.mediation.unityads.PrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.unityads.UnityAdsAdapterInfo
import com.yandex.mobile.ads.mediation.unityads.UnityAdsDependencies
import com.yandex.mobile.ads.mediation.unityads.UnityAdsExtras

class UnityAdsInterstitialAdapter @VisibleForTesting internal constructor(
    private val adapterInfoProvider: UnityAdsAdapterInfo,
    private val errorFactory: PlacementErrorFactory,
    private val initializerController: InitializationCoordinator,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator,
    private val controllerFactory: InterstitialControllerFactory,
) : MediatedInterstitialAdapter() {

    /**
     * No-argument constructor that takes the shared coordinator, privacy configurator and
     * controller factory from UnityAdsDependencies.
     */
    constructor() : this(
        adapterInfoProvider = UnityAdsAdapterInfo(),
        errorFactory = PlacementErrorFactory(),
        initializerController = UnityAdsDependencies.initializerController,
        privacySettingsConfigurator = UnityAdsDependencies.privacySettingsConfigurator,
        controllerFactory = UnityAdsDependencies.interstitialControllerFactory,
    )

    /**
     * Assigned only in the initialization callback; while it is null, isLoaded reports false and
     * showInterstitial does nothing.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Holds the placement id from the latest load request, and is set even when that request then
     * fails validation.
     */
    private var adUnitId: String? = null

    override fun isLoaded(): Boolean {
        // Reports the controller's isReady, and reports false when no controller has been created
        // yet.
        return interstitialAd?.isReady ?: false
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    override fun onInvalidate() {
        // Clears only the controller; adUnitId stays set, so getAdObject can still return an
        // object afterwards.
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun getAdObject(): MediatedAdObject? {
        // The ad object wraps the placement id string itself rather than a view, and it is null
        // only while no id has been read.
        return adUnitId?.let {
            MediatedAdObject(
                it,
                MediatedAdObjectInfo.Builder()
                    .setAdUnitId(adUnitId)
                    .build()
            )
        }
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val adapterParameters = UnityAdsExtras(localExtras, serverExtras)
            val gameAndPlacement = adapterParameters.gameAndPlacement

            adUnitId = gameAndPlacement.placementId

            val gameId = gameAndPlacement.gameId
            val placementId = gameAndPlacement.placementId
            val isTestMode = adapterParameters.isTestMode

            // isNullOrEmpty is used here, so a whitespace-only id passes on to initialization,
            // whereas the banner adapter rejects it with isNullOrBlank.
            if (gameId.isNullOrEmpty() || placementId.isNullOrEmpty()) {
                listener.onInterstitialFailedToLoad(
                    MediatedAdRequestError(
                        2,
                        "Invalid ad request parameters"
                    )
                )
                return
            }

            // Applied on every load, before initialization; the given Context is passed through
            // without requiring an Activity.
            privacySettingsConfigurator.configure(
                context = context,
                userConsent = adapterParameters.userConsent,
                isAgeRestrictedUser = adapterParameters.ageRestrictedUser
            )

            initializerController.initialize(
                context = context,
                gameId = gameId,
                testMode = isTestMode,
                listener = object : InitializationCoordinator.InitializationListener {
                    override fun onInitializationComplete() {
                        // A new controller is created for each completed initialization and
                        // replaces the field.
                        val interstitialAd = controllerFactory.createController()
                        this@UnityAdsInterstitialAdapter.interstitialAd = interstitialAd

                        val adParams = InterstitialAd.InterstitialParams(placementId)
                        // The load result reaches the listener through this adapter, not as a
                        // return from loadInterstitial.
                        val adapterListener = InterstitialListenerAdapter(errorFactory, listener)
                        interstitialAd.load(adParams, adapterListener)
                    }

                    override fun onInitializationFailed(errorMessage: String?) {
                        // Code 1 marks an SDK initialization failure, versus 2 for bad parameters
                        // and exceptions; a null message becomes a fixed text.
                        val error = MediatedAdRequestError(
                            1,
                            errorMessage ?: "Unknown reason"
                        )
                        listener.onInterstitialFailedToLoad(error)
                    }
                }
            )
        } catch (exception: Throwable) {
            // Exceptions from parsing extras, privacy setup or starting initialization become a
            // failure callback with code 2.
            listener.onInterstitialFailedToLoad(
                MediatedAdRequestError(
                    2,
                    exception.message ?: "Unknown reason"
                )
            )
        }
    }

    override fun showInterstitial(activity: Activity) {
        // Does nothing if no controller exists, e.g. before initialization completes or after
        // onInvalidate.
        interstitialAd?.show(activity)
    }
}
