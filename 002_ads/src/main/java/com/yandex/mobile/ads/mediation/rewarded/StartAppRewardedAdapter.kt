/*
 * Loads and shows a StartApp rewarded video for the mediation layer. loadRewardedAd parses
 * identifiers from the extras, initializes the StartApp SDK, applies consent, then creates a
 * StartAppAd with a video listener and an ad listener. The tag, the ad listener and the ad are
 * kept in fields so that showRewardedAd and isLoaded can use them later.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator

class StartAppRewardedAdapter : MediatedRewardedAdapter() {

    private val startAppAdapterErrorConverter = StartAppAdapterErrorConverter()
    private val startAppSdkConfigurator = StartAppSdkConfigurator()
    private val adapterInfoProvider = StartAppAdapterInfoProvider()

    /**
     * Placement tag passed to showAd; it stays null if loading stops before the identifier is
     * checked.
     */
    private var tag: String? = null
    private var startAppRewardedVideoListener: StartAppRewardedVideoListener? = null
    private var startAppRewardedAdListener: StartAppRewardedAdListener? = null
    private var startAppAd: StartAppAd? = null

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val parser = StartAppMediationDataParser(localExtras, serverExtras)
            val identifier = parser.parseStartAppIdentifier()
            // Both appId and accountId must be non-empty; otherwise a request error is reported
            // and the SDK is never initialized.
            if (identifier.appId.isNullOrEmpty() || identifier.accountId.isNullOrEmpty()) {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    startAppAdapterErrorConverter.convertToRequestError(
                        "Invalid ad request parameters"
                    )
                )
                return
            }
            tag = identifier.tag

            val startAppRequestParametersConfigurator = StartAppRequestParametersConfigurator(parser)
            StartAppSDK.init(
                context,
                identifier.accountId,
                identifier.appId,
                startAppRequestParametersConfigurator.configureSdkAdPreferences(),
                ENABLE_RETURN_ADS
            )
            // Turns off the SDK's splash and automatic interstitial ads, so only the requested
            // rewarded ad is shown.
            StartAppAd.disableSplash()
            StartAppAd.disableAutoInterstitial()

            startAppSdkConfigurator.configureUserConsent(context, parser)

            val adPreferences = startAppRequestParametersConfigurator.configureAdPreferences()

            startAppRewardedVideoListener = StartAppRewardedVideoListener(mediatedRewardedAdapterListener)
            startAppRewardedAdListener = StartAppRewardedAdListener(startAppAdapterErrorConverter, mediatedRewardedAdapterListener)

            val ad = StartAppAd(context)
            // Stored before loadAd, so isLoaded can query readiness while loading is still in
            // progress.
            startAppAd = ad
            ad.setVideoListener(startAppRewardedVideoListener)
            ad.loadAd(
                StartAppAd.AdMode.REWARDED_VIDEO,
                adPreferences,
                startAppRewardedAdListener
            )
        } catch (error: Exception) {
            // Exceptions thrown while parsing, initializing or starting the load become an
            // internal error; failures reported later by SDK callbacks bypass this catch.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                startAppAdapterErrorConverter.convertToInternalError(
                    error.message
                )
            )
        }
    }

    /**
     * Returns false when no ad exists or after onInvalidate; otherwise it returns the SDK's
     * isReady.
     */
    override fun isLoaded(): Boolean = startAppAd?.isReady ?: false

    override fun onInvalidate() {
        // Only the ad is dropped, so later show calls do nothing; the tag and the listeners stay
        // until the next load.
        startAppAd = null
    }

    override fun showRewardedAd() {
        startAppAd?.showAd(tag, startAppRewardedAdListener)
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    companion object {
        /**
         * Last StartAppSDK.init argument; return ads stay disabled.
         */
        private const val ENABLE_RETURN_ADS = false
    }

}
