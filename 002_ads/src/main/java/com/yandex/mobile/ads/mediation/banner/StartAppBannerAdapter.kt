/*
 * Loads a StartApp banner for the mediation framework. loadBanner parses the extras and requires a
 * size plus non-empty account and app ids. It then initializes the StartApp SDK, disables its
 * splash, applies user consent and builds a Banner whose listener forwards events to the mediation
 * listener. The created banner is kept in startAppBanner so onInvalidate can detach its listener
 * and hide it. Any exception during loading is reported as an internal error instead of
 * propagating to the caller.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.model.AdPreferences
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppIdentifier
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator

class StartAppBannerAdapter : MediatedBannerAdapter() {

    private val startAppAdapterErrorConverter = StartAppAdapterErrorConverter()
    private val startAppAdSizeConfigurator = StartAppAdSizeConfigurator()
    private val startAppSdkConfigurator = StartAppSdkConfigurator()
    private val adapterInfoProvider = StartAppAdapterInfoProvider()

    /**
     * Set by configureBanner and cleared by onInvalidate; it is null before a banner is built and
     * after invalidation.
     */
    private var startAppBanner: Banner? = null

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val startAppMediationDataParser = StartAppMediationDataParser(
                localExtras = localExtras,
                serverExtras = serverExtras,
            )
            // Destructuring follows the data class component order: account id, app id, then tag.
            val (accountId, appId, adTag) = startAppMediationDataParser.parseStartAppIdentifier()
            val adSize = startAppAdSizeConfigurator.calculateAdSize(context, startAppMediationDataParser)
            // A missing size or empty ids fail with request error code 2 before the SDK is
            // touched, so init never runs without both ids.
            if (adSize == null || accountId.isNullOrEmpty() || appId.isNullOrEmpty()) {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    startAppAdapterErrorConverter.convertToRequestError(
                        StartAppAdapterErrorConverter.MESSAGE_INVALID_AD_REQUEST_PARAMETERS
                    )
                )
            } else {
                val startappRequestParametersConfigurator = StartAppRequestParametersConfigurator(startAppMediationDataParser)
                // The SDK gets its preferences from configureSdkAdPreferences, while the banner
                // below gets separate ones from configureAdPreferences.
                StartAppSDK.init(
                    context,
                    accountId,
                    appId,
                    startappRequestParametersConfigurator.configureSdkAdPreferences(),
                    false
                )
                // Turning off the splash keeps SDK initialization from showing a full-screen
                // splash over the host app.
                StartAppAd.disableSplash()
                // Consent is applied after init and before the banner is built and loaded.
                startAppSdkConfigurator.configureUserConsent(context, startAppMediationDataParser)
                configureBanner(
                    context = context,
                    adPreferences = startappRequestParametersConfigurator.configureAdPreferences(),
                    startAppIdentifier = StartAppIdentifier(
                        accountId = accountId,
                        appId = appId,
                        tag = adTag,
                    ),
                    listener = mediatedBannerAdapterListener,
                    adSize = adSize,
                )
            }
        } catch (error: Exception) {
            // Failures in parsing, SDK init or banner creation become internal error code 1,
            // carrying the exception message, which may be null.
            mediatedBannerAdapterListener.onAdFailedToLoad(
                startAppAdapterErrorConverter.convertToInternalError(error.message)
            )
        }
    }

    override fun onInvalidate() {
        // The listener is detached before hiding, so StartAppBannerListener stops forwarding
        // events from this banner.
        startAppBanner?.apply {
            setBannerListener(null)
            hideBanner()
        }
        startAppBanner = null
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    private fun configureBanner(
        context: Context,
        adPreferences: AdPreferences,
        startAppIdentifier: StartAppIdentifier,
        listener: MediatedBannerAdapterListener,
        adSize: AdSize,
    ) {
        // The banner is stored before loadAd runs, so onInvalidate can reach it even while a load
        // is still in progress.
        Banner(
            context,
            adPreferences,
        ).apply {
            startAppBanner = this
            adTag = startAppIdentifier.tag
            // The listener receives the same banner so it can call showBanner when an ad arrives.
            setBannerListener(
                StartAppBannerListener(
                    startAppBanner = this,
                    startAppAdapterErrorConverter = startAppAdapterErrorConverter,
                    mediatedBannerAdapterListener = listener,
                )
            )
            loadAd(adSize.width, adSize.height)
        }
    }

    /**
     * Returns false, so impressions are not tracked automatically and are instead reported through
     * StartAppBannerListener.onImpression.
     */
    override fun shouldTrackImpressionAutomatically() = TRACK_IMPRESSION_AUTOMATICALLY

    companion object {
        private const val TRACK_IMPRESSION_AUTOMATICALLY = false
        private const val ENABLE_RETURN_ADS = false
    }

}
