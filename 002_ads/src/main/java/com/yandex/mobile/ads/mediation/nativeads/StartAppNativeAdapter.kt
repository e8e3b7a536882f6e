/*
 * Mediation entry point that loads one StartApp native ad. loadAd reads the app and account ids
 * from the extras and stops with a request error when either is missing. Otherwise it initialises
 * the StartApp SDK, applies user consent, creates the native ad object and starts a load whose
 * result arrives through StartAppAdListener. Any Exception thrown along the way is reported to the
 * listener as an internal error instead of propagating.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context

import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator

class StartAppNativeAdapter : MediatedNativeAdapter() {

    companion object {
        private const val ENABLE_RETURN_ADS = false
    }

    private val startAppAdapterErrorConverter = StartAppAdapterErrorConverter()
    private val startAppSdkConfigurator = StartAppSdkConfigurator()
    private val adapterInfoProvider = StartAppAdapterInfoProvider()

    /**
     * Held as a field so the native ad object outlives loadAd while its load runs; each call that
     * passes the id check replaces it with a new instance.
     */
    private var startAppNativeAd: StartAppNativeAd? = null

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = StartAppMediationDataParser(localExtras, serverExtras)
            val startAppIdentifier = mediationDataParser.parseStartAppIdentifier()
            val appId = startAppIdentifier.appId
            val accountId = startAppIdentifier.accountId
            // Null or empty ids (for example, an appId of "") end the request here, before the SDK
            // is touched.
            if (appId.isNullOrEmpty() || accountId.isNullOrEmpty()) {
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    startAppAdapterErrorConverter.convertToRequestError(
                        "Invalid ad request parameters"
                    )
                )
            } else {
                val requestParametersConfigurator = StartAppRequestParametersConfigurator(mediationDataParser)
                // Initialisation runs on each valid request, with ad preferences built from the
                // parsed extras; disabling the splash and configuring consent come after it.
                StartAppSDK.init(context, accountId, appId, requestParametersConfigurator.configureSdkAdPreferences(), ENABLE_RETURN_ADS)
                StartAppAd.disableSplash()

                startAppSdkConfigurator.configureUserConsent(context, mediationDataParser)
                val startAppAdAssetsCreator = StartAppAdAssetsCreator(context)
                startAppNativeAd = StartAppNativeAd(context)

                val mediatedNativeAdRequest = requestParametersConfigurator.configureNativeAdPreferences()


                // The field was assigned just above, so the safe call and the !! see the same
                // non-null instance; the listener keeps it to fetch the loaded ads by tag.
                startAppNativeAd?.loadAd(mediatedNativeAdRequest,
                    StartAppAdListener(
                        startAppNativeAd!!,
                        startAppAdapterErrorConverter,
                        startAppAdAssetsCreator,
                        startAppIdentifier,
                        mediatedNativeAdapterListener
                    )
                )
            }
        } catch (error: Exception) {
                // Failures from parsing, SDK setup or starting the load end up here, and the
                // message may be null.
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    startAppAdapterErrorConverter.convertToInternalError(error.message)
                )
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()
}
