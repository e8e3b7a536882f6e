/*
 * Adapts Unity Ads banners to the mediated banner interface. loadBanner parses identifiers and
 * size from the extras, creates a BannerView wired to a UnityAdsViewListener, and loads it either
 * at once or after the SDK finishes initializing. The view is kept in a field that the
 * initialization callback reads, so whichever view is current when initialization completes is the
 * one loaded. onInvalidate detaches the listener and destroys that view.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import android.content.Context
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.UnityAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.UnityAdsController
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser

/**
 * @suppress
 */
class UnityAdsBannerAdapter(
    private val unityErrorFactory: UnityAdsErrorFactory = UnityAdsErrorFactory(),
    private val adapterInfoProvider: UnityAdsAdapterInfoProvider = UnityAdsAdapterInfoProvider(),
    private val adSizeConfigurator: UnityAdsAdSizeConfigurator = UnityAdsAdSizeConfigurator(),
    private val unityAdsBannerAdFactory: UnityAdsBannerAdFactory = UnityAdsBannerAdFactory()
) : MediatedBannerAdapter() {
    /**
     * Set by loadBanner and cleared by onInvalidate; if invalidation comes before initialization
     * completes, the null-checked load in the callback does nothing.
     */
    private var unityBannerView: BannerView? = null

    private fun createInitializationListener(mediatedBannerAdapterListener: MediatedBannerAdapterListener) =
        object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
                unityBannerView?.load()
            }

            override fun onInitializationFailed(
                error: UnityAds.UnityAdsInitializationError?,
                message: String?
            ) {
                // An initialization failure is reported as a load failure, since the banner is
                // never loaded.
                mediatedBannerAdapterListener.onAdFailedToLoad(unityErrorFactory.createInitializationError(message))
            }
        }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = UnityAdsMediationDataParser(localExtras, serverExtras)
            val unityAdsIdentifier = mediationDataParser.parseUnityAdsIdentifier()
            val gameId = unityAdsIdentifier.gameId
            val placementId = unityAdsIdentifier.placementId
            val adSize = adSizeConfigurator.calculateAdSize(context, mediationDataParser)

            // A missing or blank identifier, a size that is absent or larger than the screen, or a
            // context that is not an Activity ends the request with an invalid-request error
            // before any view is created.
            if (gameId.isNullOrBlank() || placementId.isNullOrBlank() || adSize == null || context !is Activity) {
                mediatedBannerAdapterListener.onAdFailedToLoad(unityErrorFactory.createInvalidAdRequestError())
                return
            }

            unityBannerView = unityAdsBannerAdFactory.createBannerAd(context, placementId, adSize).apply {
                listener = UnityAdsViewListener(mediatedBannerAdapterListener, unityErrorFactory)
            }

            if (UnityAds.isInitialized()) {
                unityBannerView?.load()
            } else {
                // Initialization is handed to the shared controller, and the banner then loads
                // from the completion callback of the listener created here.
                UnityAdsController.getInstance(unityErrorFactory).initialize(
                    context, gameId, createInitializationListener(mediatedBannerAdapterListener),
                    mediationDataParser
                )
            }
        } catch (e: Exception) {
            // Exceptions from parsing, sizing, view creation or loading are reported as an
            // internal error carrying the exception message instead of being thrown to the caller.
            mediatedBannerAdapterListener.onAdFailedToLoad(unityErrorFactory.createInternalError(e.message))
        }
    }

    override fun onInvalidate() {
        unityBannerView?.apply {
            // The listener is cleared before destroy so the view's callbacks no longer reach the
            // mediated listener after invalidation.
            listener = null
            destroy()
        }
        unityBannerView = null
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }
}
