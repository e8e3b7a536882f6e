/*
 * Loads a native ad through the Google Mobile Ads AdLoader and reports the outcome to the host
 * listener passed into loadAd. The method parses the ad unit id and the ad options from the local
 * and server extras, and builds a request. It then builds a loader wired to a loaded-ad listener
 * and an error listener, stores it and starts the load. Any exception thrown while setting up or
 * starting the load is turned into an internal error on the same listener, so the caller gets a
 * failure callback rather than an exception.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AdMobAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo

class AdMobNativeAdapter : MediatedNativeAdapter() {

    private val adMobAdapterErrorConverter: AdMobAdapterErrorConverter =
            AdMobAdapterErrorConverter()
    private val adapterInfoProvider: AdMobAdapterInfoProvider = AdMobAdapterInfoProvider()

    /**
     * Holds the loader built by the latest loadAd call; it stays null until a loader has been
     * built and is replaced on each call.
     */
    private var nativeAdLoader: AdLoader? = null

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = AdMobMediationDataParser(localExtras, serverExtras)

            val adUnitId = mediationDataParser.parseAdUnitId()
            // A null or empty unit id fails at once with a request error, before the SDK is
            // initialized or any loader is created.
            if (adUnitId.isNullOrEmpty()) {
                mediatedNativeAdapterListener.onAdFailedToLoad(
                        adMobAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
                )
                return
            }

            MobileAds.initialize(context)
            val adRequest = AdMobRequestParametersConfigurator(mediationDataParser)
                    .configureRequestParameters()

            val assetsCreator = AdMobMediatedAdAssetsCreator()
            // A loaded ad goes to AdMobAdLoadedListener together with the parser and a fresh
            // assets creator, and SDK failures go to AdMobAdListener with the error converter;
            // both report to the same host listener.
            val nativeAdLoader = AdLoader.Builder(context, adUnitId)
                    .forNativeAd(
                            AdMobAdLoadedListener(
                                    mediatedAdAssetsCreator = assetsCreator,
                                    mediationDataParser = mediationDataParser,
                                    mediatedNativeAdapterListener = mediatedNativeAdapterListener
                            )
                    )
                    .withAdListener(
                            AdMobAdListener(
                                    adMobAdapterErrorConverter = adMobAdapterErrorConverter,
                                    mediatedNativeAdapterListener = mediatedNativeAdapterListener
                            )
                    )
                    .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                    .setAdChoicesPlacement(mediationDataParser.parseAdChoicesPlacement())
                                    .setReturnUrlsForImageAssets(false)
                                    .setRequestMultipleImages(false)
                                    .setMediaAspectRatio(
                                            mediationDataParser.parseMediaAspectRatio()
                                    )
                                    .build()
                    )
                    .build()
            // The field is set before loadAd is called, so it refers to this loader even if loadAd
            // then throws.
            this.nativeAdLoader = nativeAdLoader
            nativeAdLoader.loadAd(adRequest)
        } catch (exception: Exception) {
            // The exception message may be null and is passed on unchanged.
            mediatedNativeAdapterListener.onAdFailedToLoad(
                    adMobAdapterErrorConverter.convertToInternalError(
                            exception.message
                    )
            )
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    companion object {
        private const val LOAD_MULTIPLE_IMAGES = false
        private const val LOAD_IMAGES_MANUALLY = false
    }

}
