/*
 * Loads AppLovin MAX banners for a mediation host. loadBanner reads properties from the local and
 * server extras, initializes the SDK with the user's consent, and resolves a banner size and an ad
 * unit. On success it asks the MAX loader for an SDK instance; the callback creates the banner,
 * stores it in adHolder and loads the ad unit with a listener that forwards results to the host.
 * getAdObject exposes the stored view with its ad unit id, and onInvalidate destroys and clears
 * it. Unlike the AppLovin adapter, it offers no bidder tokens and passes no bidding id.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.yandex.mobile.ads.mediation.applovin.AdNetworkFactory
import com.yandex.mobile.ads.mediation.applovin.AdUnitExtras
import com.yandex.mobile.ads.mediation.applovin.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.applovin.AppLovinMaxBanner
import com.yandex.mobile.ads.mediation.applovin.BannerSizeMapper
import com.yandex.mobile.ads.mediation.applovin.MediatedBannerListenerAdapter
import com.yandex.mobile.ads.mediation.applovin.RequestErrorFactory

/**
 * Yandex adapter for AppLovin MAX.
 */
class AppLovinMaxBannerAdapter : MediatedBannerAdapter() {
    private val errorMapper = RequestErrorFactory()
    private val sizeResolver = BannerSizeMapper()
    private val bannerAdLoader = AdNetworkFactory.createMaxConfig()
    private val sdkInitializer = AdNetworkFactory.createDefaultConfig()
    private val adapterInfoProvider = AdapterInfoProvider(AdapterInfoProvider.Source.APPLOVIN_MAX)
    /**
     * Assigned only in the loadSdk callback; null before that and after onInvalidate.
     */
    private var adHolder: AppLovinMaxBanner? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.provide()

    /**
     * Null until a banner exists; the reported ad unit id is read from the view itself.
     */
    override fun getAdObject(): MediatedAdObject? = adHolder?.adView?.let {
        MediatedAdObject(
            it,
            MediatedAdObjectInfo.Builder()
                .setAdUnitId(it.adUnitId)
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
            val properties = AdUnitExtras(localExtras, serverExtras)
            // Initialization happens before validation, so it also runs for requests that are
            // rejected below.
            sdkInitializer.initialize(context, properties.userConsent)

            val serverSpecifiedWidthDp = properties.serverWidth
            val serverSpecifiedHeightDp = properties.serverHeight
            val clientSpecifiedWidthDp = properties.localWidth
            val clientSpecifiedHeightDp = properties.localHeight

            // Server values win only as a complete pair; when only one server dimension is given,
            // the local pair is used.
            val adSize = if (serverSpecifiedWidthDp != null && serverSpecifiedHeightDp != null) {
                sizeResolver.selectAdSize(serverSpecifiedWidthDp, serverSpecifiedHeightDp)
            } else {
                sizeResolver.selectAdSize(clientSpecifiedWidthDp, clientSpecifiedHeightDp)
            }

            // Parsed after the size, so both an invalid size and a missing ad unit lead to the
            // same failure report.
            val adUnit = properties.parseAdUnit()
            if (adSize == null || adUnit == null) {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    MediatedAdRequestError(
                        2,
                        "Invalid ad request parameters"
                    )
                )
                return
            }

            val sdkKey = adUnit.sdkKey
            val isTestMode = properties.isTestMode
            val googleAid = properties.googleAid

            bannerAdLoader.loadSdk(context, sdkKey, isTestMode, googleAid) { sdkWrapper ->
                val appLovinAdView = sdkWrapper.maxBannerComponent.createAd(context, adSize)
                // Stored before loadAd, so the view can be exposed or destroyed while its load is
                // pending.
                adHolder = appLovinAdView
                val listenerAdapter = MediatedBannerListenerAdapter(
                    listener = mediatedBannerAdapterListener,
                    adapterErrorFactory = errorMapper,
                )
                appLovinAdView.loadAd(adUnit.adUnitId, listenerAdapter)
            }
        } catch (throwable: Throwable) {
            // Exceptions thrown synchronously in this method become a load failure that carries
            // the throwable's message.
            mediatedBannerAdapterListener.onAdFailedToLoad(
                RequestErrorFactory.createError(throwable.message)
            )
        }
    }

    override fun onInvalidate() {
        // Clearing the holder keeps getAdObject from returning a destroyed view; a repeated call
        // finds null and does nothing.
        adHolder?.destroy()
        adHolder = null
    }
}
