/*
 * Loads a LevelPlay banner for the host, either as a normal load or as a prefetch. prefetchAd
 * marks the adapter as prefetching and wraps the host's prefetch listener. It then runs loadBanner
 * with a placeholder IronSourceBannerListener, passing the prefetch extras as server extras.
 * loadBanner applies privacy settings and takes a holder from BannerCacheRegistry or creates a new
 * one. It attaches a LevelPlayBannerEventListener, initializes the SDK, and requests the banner
 * only once initialization completes. In onInvalidate, the isPrefetching flag decides whether the
 * cached ad, the holder and the banner are torn down, so invalidating a prefetching adapter leaves
 * them in place.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.VisibleForTesting
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetcher
import com.yandex.mobile.ads.mediation.ironsource.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.ironsource.BannerCacheRegistry
import com.yandex.mobile.ads.mediation.ironsource.BannerContract
import com.yandex.mobile.ads.mediation.ironsource.BannerSizeMapper
import com.yandex.mobile.ads.mediation.ironsource.DefaultPrefetchSettings
import com.yandex.mobile.ads.mediation.ironsource.ErrorFactory
import com.yandex.mobile.ads.mediation.ironsource.IronSourceBannerListener
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayBannerEventListener
import com.yandex.mobile.ads.mediation.ironsource.IronSourceComponents
import com.yandex.mobile.ads.mediation.ironsource.IronSourcePrefetchListener
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayBannerController
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayErrorCode
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayExtrasParser
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayRewardedInitializer
import com.yandex.mobile.ads.mediation.ironsource.PrivacySettingsConfigurator
import java.util.concurrent.atomic.AtomicBoolean

class LevelPlayBannerAdapter @VisibleForTesting internal constructor(
    private val errorFactory: ErrorFactory,
    private val adSizeConfigurator: BannerSizeMapper,
    private val adapterInfoProvider: AdapterInfoProvider,
    private val initializer: LevelPlayRewardedInitializer,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator,
    private val levelPlayBannerController: LevelPlayBannerController,
) : MediatedBannerAdapter(), MediatedAdapterPrefetcher {

    /**
     * Replaced on every load. The initialization callback reads this field rather than a local, so
     * if onInvalidate has cleared it before initialization completes, no banner is requested.
     */
    private var bannerListener: LevelPlayBannerEventListener? = null
    /**
     * Set only by prefetchAd and cleared by onInvalidate. While it is non-null, load failures are
     * also forwarded to the host's prefetch listener.
     */
    private var prefetchNotifier: IronSourcePrefetchListener? = null

    private var bannerHolder: BannerContract.BannerViewContract? = null
    private var instanceId: String? = null

    /**
     * Only prefetchAd sets this flag. It guards against reloading an on-screen banner and stops
     * onInvalidate from tearing down cached state.
     */
    private val isPrefetching: AtomicBoolean = AtomicBoolean(false)

    constructor() : this(
        errorFactory = ErrorFactory(),
        adSizeConfigurator = BannerSizeMapper(),
        adapterInfoProvider = AdapterInfoProvider(),
        initializer = IronSourceComponents.levelPlayRewardedInitializer,
        privacySettingsConfigurator = IronSourceComponents.privacySettingsConfigurator,
        levelPlayBannerController = IronSourceComponents.levelPlayBannerController,
    )

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    override fun getAdObject(): MediatedAdObject? {
        // Yields null when no holder has been stored or when the holder has no view.
        return bannerHolder?.view?.let { layout ->
            MediatedAdObject(
                layout, MediatedAdObjectInfo.Builder()
                    .setAdUnitId(instanceId)
                    .build()
            )
        }
    }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            if (context is Activity) {
                val mediationDataParser = LevelPlayExtrasParser(localExtras, serverExtras)
                val instanceParams = mediationDataParser.parseInstanceParams()
                val width = mediationDataParser.serverWidth
                val height = mediationDataParser.serverHeight
                val callWidth = mediationDataParser.width
                val callHeight = mediationDataParser.height

                // Server dimensions are used only when both are present; otherwise the call-site
                // width and height are mapped, and a null result takes the failure branch.
                val adSize = if (width != null && height != null) {
                    adSizeConfigurator.getBannerSize(width, height)
                } else {
                    adSizeConfigurator.getBannerSize(callWidth, callHeight)
                }

                // Privacy settings are applied before the parameter check, so they take effect
                // even when this load then fails for missing appKey/instanceId.
                privacySettingsConfigurator.configure(
                    context = context,
                    isAgeRestrictedUser = mediationDataParser.ageRestrictedUser,
                    consent = mediationDataParser.userConsent
                )

                if (instanceParams != null && adSize != null) {
                    val appKey = instanceParams.appKey
                    // Reuse a cached banner holder if one exists, otherwise create a new one
                    val adHolder = BannerCacheRegistry.getAdHolder()
                        ?: levelPlayBannerController.createBanner(context, adSize)
                    val newInstanceId = instanceParams.instanceId
                    bannerHolder = adHolder
                    instanceId = newInstanceId
                    // Captures prefetchNotifier as it is now. For a plain load without an
                    // earlier prefetchAd, this is null.
                    val newBannerListener = LevelPlayBannerEventListener(
                        adapterListener = mediatedBannerAdapterListener,
                        bannerLayout = adHolder,
                        errorFactory = errorFactory,
                        prefetchListener = prefetchNotifier,
                    )
                    bannerListener = newBannerListener
                    // A prefetch must not reload a banner that is currently on screen
                    val isAttached = (adHolder.view as View).isAttachedToWindow
                    // Only the prefetch listener hears about this case, with code 1. The host
                    // listener is not called, no event listener is attached, and the SDK is not
                    // initialized.
                    if (isAttached && isPrefetching.get()) {
                        prefetchNotifier?.notifyPrefetchFailed(
                            errorCode = 1,
                            message = LevelPlayErrorCode.LOAD_WHILE_SHOWING.description,
                        )
                        return
                    }
                    // The listener is attached before initialization so that callbacks from the
                    // eventual load reach this adapter's event listener.
                    adHolder.setBannerListener(newBannerListener)
                    // An initialization error goes only to the host listener, with code 1 and a
                    // fallback message when the SDK gives none. The prefetch notifier is not told.
                    initializer.initialize(
                        context = context,
                        appKey = appKey,
                        onInitializationError = { initError ->
                            mediatedBannerAdapterListener.onAdFailedToLoad(
                                MediatedAdRequestError(
                                    1,
                                    initError.errorMessage ?: "Unknown reason"
                                )
                            )
                        },
                        onInitializationComplete = {
                            bannerListener?.let {
                                // The instanceId from the extras serves as the LevelPlay placement
                                // name.
                                levelPlayBannerController.loadBanner(
                                    bannerLayout = adHolder,
                                    listener = it,
                                    placementName = newInstanceId
                                )
                            }
                        }
                    )
                } else {
                    mediatedBannerAdapterListener.onAdFailedToLoad(
                        errorFactory.createError("IronSource SDK requires appKey/instanceId parameter to initialize")
                    )
                }
            } else {
                // A non-Activity context is reported to the host listener and, during a prefetch,
                // to the prefetch listener with the same code and description.
                errorFactory.createError("IronSource SDK requires an Activity context to initialize")
                    .also { requestError ->
                        mediatedBannerAdapterListener.onAdFailedToLoad(requestError)
                        prefetchNotifier?.notifyPrefetchFailed(
                            errorCode = requestError.code,
                            message = requestError.description,
                        )
                    }
            }
        } catch (throwable: Throwable) {
            // Any thrown Throwable, including one from the cast above, reaches both listeners the
            // same way.
            errorFactory.createError(throwable.message)
                .also { requestError ->
                    mediatedBannerAdapterListener.onAdFailedToLoad(requestError)
                    prefetchNotifier?.notifyPrefetchFailed(
                        errorCode = requestError.code,
                        message = requestError.description,
                    )
                }
        }
    }

    override fun onInvalidate() {
        // Clearing the notifier affects only later loads. A LevelPlayBannerEventListener that was
        // already built keeps the reference it captured.
        prefetchNotifier = null
        // Outside a prefetch, the registry entries are cleared and the banner is destroyed. During
        // a prefetch they are kept, so a later loadBanner can reuse the cached holder.
        if (isPrefetching.get().not()) {
            BannerCacheRegistry.setAd(null)
            BannerCacheRegistry.setAdHolder(null)
            levelPlayBannerController.destroyBanner(bannerHolder)
        }
        bannerHolder = null
        bannerListener = null
    }

    override fun prefetchAd(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedAdapterPrefetchListener,
    ) {
        // The flag is set before loadBanner runs so that its attached-to-window check sees the
        // adapter as prefetching.
        isPrefetching.set(true)
        // Created before the load so that the event listener built inside loadBanner captures this
        // notifier.
        prefetchNotifier = IronSourcePrefetchListener(
            prefetchListener = listener,
            dataMapper = DefaultPrefetchSettings,
        )
        // Local extras are empty, so every parameter, the size and the privacy values must come
        // from the prefetch extras.
        loadBanner(
            context = context,
            mediatedBannerAdapterListener = IronSourceBannerListener(),
            localExtras = emptyMap(),
            serverExtras = extras,
        )
    }
}
