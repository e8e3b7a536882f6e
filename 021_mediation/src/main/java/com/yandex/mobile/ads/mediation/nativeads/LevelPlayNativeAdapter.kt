/*
 * Loads native ads through LevelPlay for the mediation layer, and prefetches by running the same
 * load with an internal listener. loadAd parses the extras, applies privacy settings, then either
 * hands an already cached ad from NativeAdCacheRegistry to a new NativeAdEventAdapter or
 * initializes the SDK and then asks the coordinator to create and load an ad for the instance id.
 * Failures go to the mediation listener and also to the prefetch handler when one is set. The
 * current event adapter and prefetch handler are mutable fields that loadAd, prefetchAd and
 * onInvalidate share.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetcher
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.ironsource.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.ironsource.DefaultPrefetchSettings
import com.yandex.mobile.ads.mediation.ironsource.ErrorFactory
import com.yandex.mobile.ads.mediation.ironsource.IronSourceComponents
import com.yandex.mobile.ads.mediation.ironsource.IronSourceNativeAdListener
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayAssetsCreator
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayExtrasParser
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayMediatedNativeAdFactory
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayRewardedInitializer
import com.yandex.mobile.ads.mediation.ironsource.NativeAdCacheRegistry
import com.yandex.mobile.ads.mediation.ironsource.NativeAdEventAdapter
import com.yandex.mobile.ads.mediation.ironsource.NativeAdEventSink
import com.yandex.mobile.ads.mediation.ironsource.NativeAdLoadCoordinator
import com.yandex.mobile.ads.mediation.ironsource.PrivacySettingsConfigurator
import java.util.concurrent.atomic.AtomicBoolean

/**
 * All collaborators are injected here so tests can replace them; the mediation layer uses the
 * no-argument constructor.
 */
class LevelPlayNativeAdapter @VisibleForTesting internal constructor(
    private val errorFactory: ErrorFactory,
    private val adapterInfoProvider: AdapterInfoProvider,
    private val initializer: LevelPlayRewardedInitializer,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator,
    private val levelPlayNativeController: NativeAdLoadCoordinator,
    private val levelPlayAssetsCreator: LevelPlayAssetsCreator,
    private val levelPlayMediatedNativeAdFactory: LevelPlayMediatedNativeAdFactory
) : MediatedNativeAdapter(), MediatedAdapterPrefetcher {

    /**
     * The initializer, privacy configurator and load coordinator come from IronSourceComponents,
     * while the error, info, asset and ad factories are created for this adapter.
     */
    constructor() : this(
        ErrorFactory(),
        AdapterInfoProvider(),
        IronSourceComponents.levelPlayRewardedInitializer,
        IronSourceComponents.privacySettingsConfigurator,
        IronSourceComponents.nativeAdLoadCoordinator,
        LevelPlayAssetsCreator(),
        LevelPlayMediatedNativeAdFactory()
    )

    /**
     * Replaced on every load. The initialization callback reads this field when it fires, not the
     * instance captured at load time.
     */
    private var nativeAdEventAdapter: NativeAdEventAdapter? = null
    private val isPrefetching = AtomicBoolean(false)
    /**
     * Non-null from prefetchAd until onInvalidate; while set, it is passed to every new event
     * adapter and told about failures.
     */
    private var prefetchHandler: NativeAdEventSink? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val extras = LevelPlayExtrasParser(localExtras, serverExtras)
            val instanceParams = extras.parseInstanceParams()
            // Privacy settings are applied before the parameter check, so consent is configured
            // even when the request then fails for missing appKey or instanceId.
            privacySettingsConfigurator.configure(
                context = context,
                consent = extras.userConsent,
                isAgeRestrictedUser = extras.ageRestrictedUser
            )
            // A null result means the extras lack the parameters needed to initialize; that case
            // is reported as an error below.
            if (instanceParams != null) {
                val appKey = instanceParams.appKey
                val locationId = instanceParams.instanceId

                // The event adapter takes whatever prefetchHandler holds now. prefetchAd sets it and
                // onInvalidate clears it, so it stays set across later plain loads until then.
                with(
                    NativeAdEventAdapter(
                        mediatedNativeAdapterListener,
                        levelPlayAssetsCreator,
                        levelPlayMediatedNativeAdFactory,
                        errorFactory,
                        prefetchHandler,
                    )
                ) {
                    // Stored in the field before either branch runs, so the cached path and the
                    // later initialization callback both use this adapter.
                    nativeAdEventAdapter = this
                    val nativeAdInfoData = NativeAdCacheRegistry.getAd()
                    val nativeAdHolder = NativeAdCacheRegistry.getAdHolder()
                    // An already loaded native ad is used directly; otherwise the SDK is initialized first
                    if (nativeAdHolder != null && nativeAdInfoData != null) {
                        nativeAdEventAdapter?.onNativeAdLoaded(nativeAdHolder, nativeAdInfoData)
                    } else {
                        // A failed initialization is reported with the factory's error code and
                        // the SDK message, or "Unknown reason" when the message is null.
                        initializer.initialize(
                            context = context,
                            appKey = appKey,
                            onInitializationError = {
                                mediatedNativeAdapterListener.onAdFailedToLoad(
                                    MediatedAdRequestError(
                                        errorFactory.getErrorCode(),
                                        it.errorMessage ?: "Unknown reason"
                                    )
                                )
                            },
                            onInitializationComplete = {
                                nativeAdEventAdapter?.let { eventAdapter ->
                                    val loadCallback =
                                        levelPlayNativeController.createNativeAd(locationId, eventAdapter)
                                    // The callback returned by createNativeAd is what loadNativeAd
                                    // needs, so creation must come first.
                                    levelPlayNativeController.loadNativeAd(loadCallback)
                                }
                            }
                        )
                    }
                }
            } else {
                val mediatedError = errorFactory.createError(
                    "IronSource SDK requires appKey/instanceId parameter to initialize"
                )
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    mediatedError
                )
                // The prefetch listener gets the same code and description as the mediation
                // listener, so both see one failure.
                prefetchHandler?.notifyPrefetchFailed(
                    code = mediatedError.code,
                    reason = mediatedError.description
                )
            }
        } catch (e: Throwable) {
            // Any Throwable from parsing, privacy setup or initialization ends here; its message
            // may be null and is passed to the factory unchanged.
            val mediatedError = errorFactory.createError(e.message)
            mediatedNativeAdapterListener.onAdFailedToLoad(mediatedError)
            prefetchHandler?.notifyPrefetchFailed(
                code = mediatedError.code,
                reason = mediatedError.description
            )
        }
    }

    /**
     * A pending initialization success that runs after this finds no event adapter and registers nothing.
     */
    override fun onInvalidate() {
        // With the handler cleared, later loads pass null to new event adapters, and their error
        // paths skip the prefetch notification.
        prefetchHandler = null
        nativeAdEventAdapter = null
    }

    override fun prefetchAd(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedAdapterPrefetchListener
    ) {
        // The handler must exist before loadAd runs, because loadAd passes it to the event adapter and to
        // the error paths. Local extras are empty, so only server extras reach the parser.
        isPrefetching.set(true)
        // The sink wraps the caller's prefetch listener using DefaultPrefetchSettings; results
        // reach the caller through this sink.
        prefetchHandler = NativeAdEventSink(listener, DefaultPrefetchSettings)
        // IronSourceNativeAdListener stands in for the mediation listener, since a prefetch has no
        // real ad request waiting for the result.
        loadAd(context, IronSourceNativeAdListener(), emptyMap(), extras)
    }

}
