/*
 * Loads AppLovin banners for a mediation host and supplies bidder tokens for banner bids.
 * loadBanner reads request properties from the local and server extras and initializes the SDK
 * with the user's consent. It then resolves a banner size and a zone, asks the loader for an SDK
 * instance, and in that callback creates the banner view, stores it in currentAd and starts the
 * load with a listener that forwards results to the host. getAdObject exposes the stored view, and
 * onInvalidate destroys and clears it. loadBidderToken resolves a size from the width and height
 * extras and delegates to a token loader built on the same loader as banner loading.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.yandex.mobile.ads.mediation.applovin.AdNetworkFactory
import com.yandex.mobile.ads.mediation.applovin.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.applovin.AppLovinBannerWrapper
import com.yandex.mobile.ads.mediation.applovin.BannerListenerAdapter
import com.yandex.mobile.ads.mediation.applovin.BannerSizeMapper
import com.yandex.mobile.ads.mediation.applovin.BidderTokenLoader
import com.yandex.mobile.ads.mediation.applovin.RequestErrorFactory
import com.yandex.mobile.ads.mediation.applovin.ZoneExtras

/**
 * Yandex adapter for AppLovin.
 */
class AppLovinBannerAdapter : MediatedBannerAdapter(), MediatedBidderTokenLoader {
    private val errorMapper = RequestErrorFactory()
    private val sizeResolver = BannerSizeMapper()
    /**
     * Shared with bidderTokenLoader, so banner loads and token requests go through the same loader
     * configuration.
     */
    private val bannerAdLoader = AdNetworkFactory.createYandexConfig()
    private val sdkInitializer = AdNetworkFactory.createDefaultConfig()
    private val adapterInfoProvider = AdapterInfoProvider(AdapterInfoProvider.Source.APPLOVIN)
    private val bidderTokenLoader = BidderTokenLoader(bannerAdLoader)
    /**
     * Set only inside the loadSdk callback and cleared by onInvalidate; null means there is no
     * banner view to expose or destroy.
     */
    private var currentAd: AppLovinBannerWrapper? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.provide()

    /**
     * Returns null until a banner view has been created; the ad unit id reported to the host is
     * the view's zoneId.
     */
    override fun getAdObject(): MediatedAdObject? = currentAd?.bannerView?.let {
        MediatedAdObject(
            it,
            MediatedAdObjectInfo.Builder()
                .setAdUnitId(it.zoneId)
                .build()
        )
    }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val properties = ZoneExtras(localExtras, serverExtras)
            // Runs before any parameter check, so the SDK is initialized with the consent value
            // even when the request is later rejected as invalid.
            sdkInitializer.initialize(context, properties.userConsent)

            val zoneConfig = properties.parseZoneConfig()
            val serverSpecifiedWidthDp = properties.serverWidth
            val serverSpecifiedHeightDp = properties.serverHeight
            val clientSpecifiedWidthDp = properties.localWidth
            val clientSpecifiedHeightDp = properties.localHeight

            // The server pair is used only when both values are present; if the server gives width
            // 320 but no height, the local width and height are used instead, and either of those
            // may itself be null.
            val adSize = if (serverSpecifiedWidthDp != null && serverSpecifiedHeightDp != null) {
                sizeResolver.selectAdSize(serverSpecifiedWidthDp, serverSpecifiedHeightDp)
            } else {
                sizeResolver.selectAdSize(clientSpecifiedWidthDp, clientSpecifiedHeightDp)
            }

            // A missing size or zone config ends the request with a failure, and no SDK load is
            // started.
            if (adSize == null || zoneConfig == null) {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    MediatedAdRequestError(
                        2,
                        "Invalid ad request parameters"
                    )
                )
                return
            }

            val sdkKey = zoneConfig.sdkKey
            val isTestMode = properties.isTestMode
            val googleAid = properties.googleAid

            bannerAdLoader.loadSdk(context, sdkKey, isTestMode, googleAid) { sdkWrapper ->
                val appLovinAdView = sdkWrapper.adViewFactory.createAd(context, adSize)
                // Stored before loadAd, so getAdObject can return the view while its load is still
                // pending and onInvalidate can destroy it.
                currentAd = appLovinAdView
                val listenerAdapter = BannerListenerAdapter(
                    mediatedBannerAdapterListener = mediatedBannerAdapterListener,
                    appLovinAdapterErrorFactory = errorMapper,
                )
                appLovinAdView.loadAd(zoneConfig.zoneId, properties.biddingId, listenerAdapter)
            }
        } catch (throwable: Throwable) {
            // Exceptions thrown synchronously while reading properties, initializing or starting
            // the load are reported as a load failure built from the throwable's message instead
            // of propagating to the host.
            mediatedBannerAdapterListener.onAdFailedToLoad(
                RequestErrorFactory.createError(throwable.message)
            )
        }
    }

    override fun onInvalidate() {
        // Clearing the field keeps getAdObject from returning a destroyed view, and a second call
        // does nothing because the field is already null.
        currentAd?.destroy()
        currentAd = null
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Absent or non-numeric values become null, for example "320dp" gives null, and that null
        // is passed on to selectAdSize.
        val widthDp = extras["width"]?.toIntOrNull()
        val heightDp = extras["height"]?.toIntOrNull()
        val adSize = sizeResolver.selectAdSize(widthDp, heightDp)

        // The token is requested with the width and height of the resolved size, not the raw
        // extras values.
        if (adSize != null) {
            bidderTokenLoader.loadBidderToken(
                context = context,
                extras = extras,
                listener = listener,
                bannerSize = MediatedBannerSize(
                    adSize.width,
                    adSize.height,
                )
            )
        } else {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
        }
    }
}
