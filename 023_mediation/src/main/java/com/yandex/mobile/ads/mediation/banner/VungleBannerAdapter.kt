/*
 * Loads a Vungle banner on behalf of the mediation SDK. loadBanner parses the identifiers and the
 * size, builds a VungleBannerListener, and asks VungleInitializer to initialize with a callback.
 * When initialization succeeds, that callback calls Banners.loadBanner. Only one waiting init
 * callback is tracked at a time, and starting a new load fails the previous one. The loaded view
 * reaches loadedAd through adViewConsumer, so onInvalidate can destroy it and unregister any
 * callback still waiting.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.vungle.warren.AdConfig.AdSize
import com.vungle.warren.Banners
import com.vungle.warren.VungleBanner
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.banner.VungleBannerListener.AdViewConsumer
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.VungleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.VungleInitializer
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.base.VungleUserDataConfigurator

class VungleBannerAdapter : MediatedBannerAdapter() {

    internal val errorFactory = VungleAdapterErrorFactory()

    private val vungleAdapterInfoProvider = VungleAdapterInfoProvider()
    private val vungleUserDataConfigurator = VungleUserDataConfigurator()
    private val vungleInitializer = VungleInitializer(vungleUserDataConfigurator)
    private val sizeConfigurator: VungleAdSizeConfigurator = VungleAdSizeConfigurator()
    /**
     * This is set only by adViewConsumer when the listener receives a banner, and it is destroyed
     * in onInvalidate.
     */
    private var loadedAd: VungleBanner? = null

    /**
     * Holds the callback of the load still waiting for initialization; it is cleared when that
     * callback fires or on invalidate.
     */
    private var initCallbackInstance: VungleInitializer.VungleInitCallback? = null

    private var adViewConsumer: AdViewConsumer = object : AdViewConsumer {
        override fun adViewReceived(adView: VungleBanner) {
            this@VungleBannerAdapter.loadedAd = adView
        }
    }

    private fun createInitCallback(
        placementId: String,
        size: AdSize,
        adapterListener: MediatedBannerAdapterListener,
        listener: VungleBannerListener,
    ): VungleInitializer.VungleInitCallback {
        // A previous load still waiting for init is failed and unregistered first. Its caller
        // therefore gets onAdFailedToLoad instead of a later banner load for a stale request.
        initCallbackInstance?.let {
            it.onError(IllegalStateException("Loading of Banner ad was restarted unexpectedly."))
            vungleInitializer.removeListener(it)
        }

        return object : VungleInitializer.VungleInitCallback {
            override fun onSuccess() {
                // The identity check stops an older callback, if it still fires, from clearing the
                // field that now belongs to a newer load.
                if (initCallbackInstance === this) initCallbackInstance = null
                // The load results go to the VungleBannerListener, which reports them to the
                // adapter listener.
                Banners.loadBanner(placementId, size, listener)
            }

            override fun onError(exception: Exception) {
                if (initCallbackInstance === this) initCallbackInstance = null
                adapterListener.onAdFailedToLoad(errorFactory.convertUnknownError(exception))
            }
        }.also {
            // The callback is stored before it is handed to init, so a restart or invalidate that
            // comes before init finishes can find and unregister it.
            initCallbackInstance = it
        }
    }

    override fun onInvalidate() {
        // Destroys any banner already received, then unregisters the waiting callback so a pending
        // init can no longer trigger Banners.loadBanner.
        loadedAd?.destroyAd()
        initCallbackInstance?.let(vungleInitializer::removeListener)
        initCallbackInstance = null
    }

    override fun loadBanner(
        context: Context,
        bannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        val mediationParser =
            VungleMediationDataParser(
                localExtras = localExtras,
                serverExtras = serverExtras,
            )

        // Exceptions from parsing, size calculation or the init call are reported as unknown
        // errors and not thrown to the caller.
        try {
            val identifiers = mediationParser.parseVungleIdentifiers()
            val size = sizeConfigurator.calculateAdSize(context, mediationParser)

            // If the identifiers or the size are missing, init is never started. A null size can
            // come from unset dimensions, a pair larger than the screen, or a pair smaller than
            // every Vungle size.
            if (identifiers != null && size != null) {
                val listener = VungleBannerListener(
                    bannerAdapterListener = bannerAdapterListener,
                    vungleAdapterErrorFactory = errorFactory,
                    adViewConsumer = adViewConsumer,
                    requestedSize = size,
                )
                val initCallback = createInitCallback(
                    placementId = identifiers.placementId,
                    size = size,
                    adapterListener = bannerAdapterListener,
                    listener = listener,
                )
                vungleInitializer.init(mediationParser, context, initCallback)
            } else {
                bannerAdapterListener.onAdFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (e: Exception) {
            bannerAdapterListener.onAdFailedToLoad(errorFactory.convertUnknownError(e))
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return vungleAdapterInfoProvider.getAdapterInfo()
    }

    /**
     * Returns false because the listener reports impressions itself from onAdViewed.
     */
    override fun shouldTrackImpressionAutomatically(): Boolean = false
}
