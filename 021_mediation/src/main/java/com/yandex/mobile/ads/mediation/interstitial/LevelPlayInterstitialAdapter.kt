/*
 * Loads and shows interstitials through a shared LevelPlay controller, and also acts as a
 * prefetcher by running the same load path with a prefetch listener attached. A load parses the
 * extras and applies privacy settings. It then initializes the SDK with the app key and asks the
 * controller to load the placement named by the instance id once initialization succeeds. The
 * instance id, the events listener and the prefetch wrapper are shared state. `loadInterstitial`
 * sets the first two, `prefetchAd` sets the wrapper, and `onInvalidate` clears the listener and
 * the wrapper.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import androidx.annotation.VisibleForTesting

import com.ironsource.mediationsdk.IronSource
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetcher
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.ironsource.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.ironsource.DefaultPrefetchSettings
import com.yandex.mobile.ads.mediation.ironsource.ErrorFactory
import com.yandex.mobile.ads.mediation.ironsource.IronSourceComponents
import com.yandex.mobile.ads.mediation.ironsource.IronSourceInterstitialListener
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayExtrasParser
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayInterstitialController
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayInterstitialEventsListener
import com.yandex.mobile.ads.mediation.ironsource.PrefetchListenerWrapper
import com.yandex.mobile.ads.mediation.ironsource.PrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayRewardedInitializer

class LevelPlayInterstitialAdapter @VisibleForTesting internal constructor(
    private val errorFactory: ErrorFactory,
    private val initializer: LevelPlayRewardedInitializer,
    private val adapterInfoProvider: AdapterInfoProvider,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator,
    private val levelPlayInterstitialController: LevelPlayInterstitialController,
) : MediatedInterstitialAdapter(), MediatedAdapterPrefetcher {

    private var instanceId: String? = null
    private var interstitialListener: LevelPlayInterstitialEventsListener? = null
    private var prefetchListener: PrefetchListenerWrapper? = null

    constructor() : this(
        errorFactory = ErrorFactory(),
        initializer = IronSourceComponents.levelPlayRewardedInitializer,
        adapterInfoProvider = AdapterInfoProvider(),
        privacySettingsConfigurator = IronSourceComponents.privacySettingsConfigurator,
        levelPlayInterstitialController = IronSourceComponents.levelPlayInterstitialController,
    )

    override fun getAdapterInfo(): MediatedAdapterInfo =
        adapterInfoProvider.getAdapterInfo()

    /**
     * Returning false tells the base adapter not to record impressions on its own.
     */
    override fun getShouldTrackImpressionAutomatically(): Boolean = false

    /**
     * Readiness comes from the controller alone and does not depend on the stored instance id.
     */
    override fun isLoaded(): Boolean = levelPlayInterstitialController.isReady()

    override fun getAdObject(): MediatedAdObject? {
        val instanceId = instanceId
        val placementInfo = instanceId?.let(IronSource::getInterstitialPlacementInfo)

        if (instanceId == null || placementInfo == null) {
            return null
        }

        return MediatedAdObject(
            /* adObject = */ placementInfo,
            /* mediatedAdObjectInfo = */ MediatedAdObjectInfo.Builder()
                .setAdUnitId(instanceId)
                .build()
        )
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val extrasParser = LevelPlayExtrasParser(localExtras, serverExtras)
            // `appKey` here holds the parsed parameter object, with both `appKey` and `instanceId`
            // fields, and is null when they are missing.
            val appKey = extrasParser.parseInstanceParams()

            // Privacy settings are applied before the parameter check, so consent and age flags
            // are configured even when the load then fails.
            privacySettingsConfigurator.configure(
                context,
                extrasParser.userConsent,
                extrasParser.ageRestrictedUser
            )

            if (appKey != null) {
                val instanceId = appKey.instanceId
                this.instanceId = instanceId
                // The events listener captures the prefetch wrapper that exists at this moment,
                // which is why `prefetchAd` assigns the wrapper before calling this method.
                interstitialListener = LevelPlayInterstitialEventsListener(
                    mediatedInterstitialAdapterListener = listener,
                    ironSourceErrorFactory = errorFactory,
                    prefetchListener = prefetchListener
                )
                // An initialization error is reported to the adapter listener with the error's
                // message. On success, the trailing lambda starts the load.
                initializer.initialize(
                    context,
                    appKey.appKey,
                    { error ->
                        listener.onInterstitialFailedToLoad(
                            errorFactory.createError(error.errorMessage)
                        )
                    }
                ) {
                    // The field is read when initialization completes, so if `onInvalidate` has
                    // already cleared it, no load is started.
                    interstitialListener?.let { interstitialListener ->
                        levelPlayInterstitialController.load(
                            listener = interstitialListener,
                            placementName = instanceId
                        )
                    }
                }
            } else {
                // Missing parameters fail the load through the adapter listener, and also through
                // the prefetch wrapper when a prefetch is in progress.
                val adRequestError = errorFactory.createError(
                    "IronSource SDK requires appKey/instanceId parameter to initialize"
                )
                listener.onInterstitialFailedToLoad(adRequestError)
                prefetchListener?.notifyPrefetchFailed(adRequestError.code, adRequestError.description)
            }
        } catch (error: Throwable) {
            // Any throwable from parsing, privacy setup or initialization is turned into an error
            // and reported the same way as missing parameters.
            val adRequestError = errorFactory.createError(error.message)
            listener.onInterstitialFailedToLoad(adRequestError)
            prefetchListener?.notifyPrefetchFailed(adRequestError.code, adRequestError.description)
        }
    }

    override fun onInvalidate() {
        // The controller drops this adapter's events listener, and the local references are
        // released. `instanceId` is kept.
        levelPlayInterstitialController.clearListener(interstitialListener)
        interstitialListener = null
        prefetchListener = null
    }

    override fun showInterstitial(activity: Activity) {
        val instanceId = instanceId
        val interstitialListener = interstitialListener
        // Showing requires only that a load stored an instance id and a listener. Readiness is
        // left to the controller.
        if (instanceId != null && interstitialListener != null) {
            levelPlayInterstitialController.show(
                activity = activity,
                placementName = instanceId,
                listener = interstitialListener
            )
        }
    }

    override fun prefetchAd(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedAdapterPrefetchListener
    ) {
        // Setting the wrapper first lets the events listener created inside `loadInterstitial`
        // forward load results to the prefetch listener under the default settings.
        prefetchListener = PrefetchListenerWrapper(listener, DefaultPrefetchSettings)
        // A prefetch reuses the normal load path with `IronSourceInterstitialListener` as the
        // adapter listener, no local extras, and the prefetch extras as server extras.
        loadInterstitial(
            context = context,
            listener = IronSourceInterstitialListener(),
            localExtras = emptyMap(),
            serverExtras = extras
        )
    }
}
