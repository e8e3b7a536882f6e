/*
 * Connects a mediation host's rewarded-ad and prefetch calls to the IronSource LevelPlay SDK.
 * `loadRewardedAd` parses the extras and applies privacy settings. It then asks the initializer to
 * start the SDK with the app key, and on success has the controller load the instance id through
 * the stored `RewardedListenerAdapter`. `showRewardedAd` and `getAdObject` read the `adUnitId` and
 * `rewardedAd` fields that loading sets, so a load must come first. `prefetchAd` reuses the load
 * path and routes results to a prefetch handler, while `onInvalidate` releases the listener and
 * drops both references.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ironsource.mediationsdk.IronSource
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetcher
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.ironsource.DefaultPrefetchSettings
import com.yandex.mobile.ads.mediation.ironsource.ErrorFactory
import com.yandex.mobile.ads.mediation.ironsource.IronSourcePrefetchHandler
import com.yandex.mobile.ads.mediation.ironsource.IronSourceRewardedAdListener
import com.yandex.mobile.ads.mediation.ironsource.IronSourceComponents
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayExtrasParser
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayRewardedInitializer
import com.yandex.mobile.ads.mediation.ironsource.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.ironsource.PrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayRewardedController
import com.yandex.mobile.ads.mediation.ironsource.RewardedListenerAdapter

class LevelPlayRewardedAdapter : MediatedRewardedAdapter, MediatedAdapterPrefetcher {

    private val errorFactory: ErrorFactory
    private val initializer: LevelPlayRewardedInitializer
    private val adapterInfoProvider: AdapterInfoProvider
    private val privacySettingsConfigurator: PrivacySettingsConfigurator
    private val rewardedController: LevelPlayRewardedController

    /**
     * Set only when the extras parse. It then keeps the last parsed instance id; while it is null,
     * `getAdObject` returns null and `showRewardedAd` does nothing.
     */
    private var adUnitId: String? = null
    /**
     * Replaced on every load that parses its extras, and cleared by `onInvalidate`.
     */
    private var rewardedAd: RewardedListenerAdapter? = null
    /**
     * Set only by `prefetchAd`. Each new `RewardedListenerAdapter` receives it, and parse or
     * exception failures notify it directly.
     */
    private var prefetchListener: IronSourcePrefetchHandler? = null

    /**
     * Takes the initializer, privacy configurator and controller from `IronSourceComponents`, and
     * creates its own `ErrorFactory` and `AdapterInfoProvider`.
     */
    constructor() : super() {
        errorFactory = ErrorFactory()
        initializer = IronSourceComponents.levelPlayRewardedInitializer
        adapterInfoProvider = AdapterInfoProvider()
        privacySettingsConfigurator = IronSourceComponents.privacySettingsConfigurator
        rewardedController = IronSourceComponents.levelPlayRewardedController
    }

    /**
     * Lets tests inject every collaborator instead of using `IronSourceComponents`.
     */
    @VisibleForTesting
    internal constructor(
        errorFactory: ErrorFactory,
        initializer: LevelPlayRewardedInitializer,
        adapterInfoProvider: AdapterInfoProvider,
        privacySettingsConfigurator: PrivacySettingsConfigurator,
        levelPlayRewardedController: LevelPlayRewardedController
    ) : super() {
        this.errorFactory = errorFactory
        this.initializer = initializer
        this.adapterInfoProvider = adapterInfoProvider
        this.privacySettingsConfigurator = privacySettingsConfigurator
        rewardedController = levelPlayRewardedController
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    override fun getShouldTrackImpressionAutomatically(): Boolean {
        return false
    }

    /**
     * Readiness comes from the controller alone and is not checked against the stored `adUnitId`.
     */
    override fun isLoaded(): Boolean {
        return rewardedController.isReady()
    }

    override fun getAdObject(): MediatedAdObject? {
        val adUnitId = adUnitId
        if (adUnitId == null) {
            return null
        }

        // Yields null when the SDK returns no placement info for this id, so the host gets no ad
        // object.
        val placementInfo = IronSource.getRewardedVideoPlacementInfo(adUnitId) ?: return null

        return MediatedAdObject(
            placementInfo,
            MediatedAdObjectInfo.Builder()
                .setAdUnitId(adUnitId)
                .build()
        )
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = LevelPlayExtrasParser(localExtras, serverExtras)

            // Null when the app key or instance id is missing, which leads to the failure branch
            // below.
            val instanceParams = mediationDataParser.parseInstanceParams()
            // Privacy settings are applied before the null check, so they are configured even when
            // the load then fails.
            privacySettingsConfigurator.configure(
                context,
                mediationDataParser.userConsent,
                mediationDataParser.ageRestrictedUser
            )

            if (instanceParams != null) {
                adUnitId = instanceParams.instanceId
                // Each load takes this call's listener, so a load after a prefetch reports to it.
                val rewardedAd = RewardedListenerAdapter(mediatedRewardedAdapterListener, errorFactory,
                    prefetchListener
                )
                this@LevelPlayRewardedAdapter.rewardedAd = rewardedAd
                // Reports an init failure, or starts loading once the SDK is ready
                initializer.initialize(context, instanceParams.appKey,
                    { initError ->
                        val errorCodeForAdMob = errorFactory.createError(
                            initError.errorMessage ?: "Unknown reason"
                        )
                        // An init failure goes only to the host listener here; the prefetch
                        // handler learns of it only if the host listener passes it on.
                        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(errorCodeForAdMob)
                    },
                    {
                        // Reads the field instead of the local, so if `onInvalidate` cleared it
                        // before the SDK finished starting, no load is started.
                        this@LevelPlayRewardedAdapter.rewardedAd?.let { rewardedAdAdapterListener ->
                            rewardedController.load(rewardedAdAdapterListener, instanceParams.instanceId)
                        }
                    }
                )
            } else {
                val error = errorFactory.createError(
                    "IronSource SDK requires appKey/instanceId parameter to initialize"
                )
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(error)
                // Both listeners hear of a parse failure: with a host listener of 1 and a prefetch
                // handler of 1, that makes 2 notifications from this branch.
                prefetchListener?.notifyPrefetchFailed(error.code, error.description)
            }
        } catch (exception: Throwable) {
            // Any `Throwable` from parsing, privacy setup or the init call becomes a load failure
            // that carries the exception's message.
            val error = errorFactory.createError(exception.message)
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(error)
            prefetchListener?.notifyPrefetchFailed(error.code, error.description)
        }
    }

    /**
     * The controller receives the current listener, possibly null, before the fields are dropped,
     * so later SDK callbacks reach no stale listener through this adapter.
     */
    override fun onInvalidate() {
        rewardedController.release(rewardedAd)
        rewardedAd = null
        prefetchListener = null
    }

    override fun showRewardedAd(activity: Activity) {
        val adUnitId = this.adUnitId
        val rewardedAd = this.rewardedAd
        // Does nothing when no successful parse has set both fields or after `onInvalidate`.
        if (adUnitId != null && rewardedAd != null) {
            rewardedController.show(activity, adUnitId, rewardedAd)
        }
    }

    override fun prefetchAd(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedAdapterPrefetchListener
    ) {
        // This must be set before loading, because the `RewardedListenerAdapter` built inside
        // `loadRewardedAd` captures it at construction.
        prefetchListener = IronSourcePrefetchHandler(listener, DefaultPrefetchSettings)
        // The prefetch extras are passed as server extras with empty local extras, and a fresh
        // `IronSourceRewardedAdListener` takes the host listener's place.
        loadRewardedAd(context, IronSourceRewardedAdListener(), emptyMap(), extras)
    }
}
