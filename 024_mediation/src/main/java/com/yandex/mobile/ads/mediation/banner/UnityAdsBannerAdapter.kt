/*
 * Adapts Unity Ads banners to the mediation banner adapter contract. loadBanner reads game and
 * placement ids, test mode and a banner size from the extras, rejects a non-Activity context or
 * missing values, applies privacy settings, then asks the shared initialization coordinator to
 * start the SDK. A banner is created and loaded only when initialization completes, and its
 * callbacks are forwarded through a listener adapter. The bannerAd and adUnitId fields carry the
 * loaded banner to getAdObject, and a generation counter lets onInvalidate make a late
 * initialization callback do nothing.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.yandex.mobile.ads.mediation.unityads.BannerAd
import com.yandex.mobile.ads.mediation.unityads.BannerFactory
import com.yandex.mobile.ads.mediation.unityads.BannerListenerAdapter
import com.yandex.mobile.ads.mediation.unityads.BannerSizeResolver
import com.yandex.mobile.ads.mediation.unityads.InitializationCoordinator
import com.yandex.mobile.ads.mediation.unityads.PlacementErrorFactory
import com.yandex.mobile.ads.mediation.unityads.PrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.unityads.UnityAdsAdapterInfo
import com.yandex.mobile.ads.mediation.unityads.UnityAdsDependencies
import com.yandex.mobile.ads.mediation.unityads.UnityAdsExtras

class UnityAdsBannerAdapter @VisibleForTesting internal constructor(
    private val errorFactory: PlacementErrorFactory,
    private val adapterInfoProvider: UnityAdsAdapterInfo,
    private val adSizeConfigurator: BannerSizeResolver,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator,
    private val initializerController: InitializationCoordinator,
    private val viewFactory: BannerFactory,
) : MediatedBannerAdapter() {

    /**
     * No-argument constructor that wires the shared collaborators from UnityAdsDependencies and
     * creates new info, error and size helpers.
     */
    constructor() : this(
        errorFactory = PlacementErrorFactory(),
        adapterInfoProvider = UnityAdsAdapterInfo(),
        adSizeConfigurator = BannerSizeResolver(),
        privacySettingsConfigurator = UnityAdsDependencies.privacySettingsConfigurator,
        initializerController = UnityAdsDependencies.initializerController,
        viewFactory = UnityAdsDependencies.bannerFactory,
    )

    /**
     * Set only inside the initialization callback and cleared by onInvalidate, so getAdObject
     * returns null until a banner exists.
     */
    private var bannerAd: BannerAd? = null

    private var adUnitId: String? = null

    /**
     * Counts load requests and invalidations so that an initialization callback can tell whether
     * it still belongs to the current request; e.g. a load sets it to 1, onInvalidate raises it to
     * 2, and the pending callback holding 1 then returns without creating a banner.
     */
    private var loadGeneration = 0

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    /**
     * Impressions are not tracked automatically for this adapter.
     */
    override fun getShouldTrackImpressionAutomatically(): Boolean {
        return false
    }

    override fun onInvalidate() {
        // Bumped before destroying, so any initialization callback still pending from an earlier
        // load is ignored and does not create a banner after invalidation.
        loadGeneration++
        bannerAd?.destroy()
        bannerAd = null
    }

    override fun getAdObject(): MediatedAdObject? {
        val bannerView = bannerAd?.bannerView ?: return null

        return MediatedAdObject(
            bannerView,
            MediatedAdObjectInfo.Builder()
                .setAdUnitId(adUnitId)
                .build()
        )
    }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val adapterParameters = UnityAdsExtras(localExtras, serverExtras)
            val gameAndPlacement = adapterParameters.gameAndPlacement

            // Stored before validation; it is reported as the ad unit id once a banner view
            // exists.
            adUnitId = gameAndPlacement.placementId

            val gameId = gameAndPlacement.gameId
            val placementId = gameAndPlacement.placementId
            val isTestMode = adapterParameters.isTestMode
            val bannerSize = adSizeConfigurator.resolveBannerSize(adapterParameters)

            // Checked before parameter validation, so a non-Activity context fails with this
            // message even when the ids are also missing.
            if (context !is Activity) {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    MediatedAdRequestError(
                        2,
                        "UnityAds SDK requires an Activity context to initialize"
                    )
                )
                return
            }

            // isNullOrBlank also rejects whitespace-only ids, and a null size from the resolver is
            // treated as an invalid request too.
            if (gameId.isNullOrBlank() || placementId.isNullOrBlank() || bannerSize == null) {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    MediatedAdRequestError(
                        2,
                        "Invalid ad request parameters"
                    )
                )
                return
            }

            // Privacy settings are applied on every load, before initialization starts.
            privacySettingsConfigurator.configure(
                context = context,
                userConsent = adapterParameters.userConsent,
                isAgeRestrictedUser = adapterParameters.ageRestrictedUser
            )

            // Captures this load's generation; a later load or invalidation changes loadGeneration
            // and makes the check in the callback fail.
            val generation = ++loadGeneration
            initializerController.initialize(
                context = context,
                gameId = gameId,
                testMode = isTestMode,
                listener = object : InitializationCoordinator.InitializationListener {
                    override fun onInitializationComplete() {
                        if (generation != loadGeneration) return
                        // Destroys any banner left from a previous load before replacing it, so
                        // the adapter holds one banner at a time.
                        this@UnityAdsBannerAdapter.bannerAd?.destroy()
                        val bannerAd = viewFactory.createBanner(context, bannerSize)
                        this@UnityAdsBannerAdapter.bannerAd = bannerAd

                        val bannerParams = BannerAd.BannerParams(placementId)
                        val listenerAdapter =
                            BannerListenerAdapter(
                                mediatedBannerAdapterListener,
                                errorFactory,
                            )

                        // The load result reaches the mediation listener through
                        // BannerListenerAdapter, not as a return from this method.
                        bannerAd.loadBanner(bannerParams, listenerAdapter)
                    }

                    override fun onInitializationFailed(errorMessage: String?) {
                        // Error code 1 marks an initialization failure, versus 2 for validation
                        // and exception failures; a null message becomes a fixed text.
                        val error = MediatedAdRequestError(
                            1,
                            errorMessage ?: "Unknown reason"
                        )
                        mediatedBannerAdapterListener.onAdFailedToLoad(error)
                    }
                }
            )
        } catch (exception: Throwable) {
            // Any exception from parsing extras, resolving the size, privacy setup or starting
            // initialization becomes a load failure instead of propagating.
            mediatedBannerAdapterListener.onAdFailedToLoad(
                MediatedAdRequestError(
                    2,
                    exception.message ?: "Unknown reason"
                )
            )
        }
    }
}
