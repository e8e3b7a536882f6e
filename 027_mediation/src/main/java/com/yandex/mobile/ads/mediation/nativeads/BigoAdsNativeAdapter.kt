/*
 * Loads a Bigo native ad for the mediation layer. loadAd parses the extras into identifiers, bid
 * id, test flag and consent, and applies the consent. It then checks the ids and starts a load
 * through the loader factory, with a BigoNativeEventForwarder reporting events to the mediation
 * listener. The parsed identifiers and the delivered NativeAd sit in two mutable fields that
 * getAdObject reads. Bidder token requests go straight to the token loader.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.bigoads.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.bigoads.BigoAdsDependencies
import com.yandex.mobile.ads.mediation.bigoads.BigoAdsIdentifiers
import com.yandex.mobile.ads.mediation.bigoads.BigoAssetsCreator
import com.yandex.mobile.ads.mediation.bigoads.BigoBidderTokenLoader
import com.yandex.mobile.ads.mediation.bigoads.BigoDataParser.BigoDataParserFactory
import com.yandex.mobile.ads.mediation.bigoads.BigoErrorFactory
import com.yandex.mobile.ads.mediation.bigoads.BigoNativeEventForwarder
import com.yandex.mobile.ads.mediation.bigoads.LoaderFactory
import com.yandex.mobile.ads.mediation.bigoads.MediatedNativeAdFactory
import com.yandex.mobile.ads.mediation.bigoads.PrivacyConfigurator
import sg.bigo.ads.api.NativeAd

/**
 * Every dependency has a default, so the adapter can be built with no arguments. The default token
 * loader reuses the dataParserFactory argument, so a supplied parser factory serves both ad
 * loading and token loading.
 */
@Suppress("unused")
class BigoAdsNativeAdapter(
    private val adapterInfoProvider: AdapterInfoProvider = AdapterInfoProvider(),
    private val errorFactory: BigoErrorFactory = BigoErrorFactory(),
    private val loaderFactory: LoaderFactory = BigoAdsDependencies.getNativeAdLoaderFactory(),
    private val dataParserFactory: BigoDataParserFactory = BigoDataParserFactory(),
    private val bidderTokenLoaderController: BigoBidderTokenLoader
    = BigoBidderTokenLoader(BigoAdsDependencies.createBidTokenProvider(), dataParserFactory),
    private val bigoAdsAssetsCreator: BigoAssetsCreator = BigoAssetsCreator(),
    private val bigoAdsMediatedNativeAdFactory: MediatedNativeAdFactory = MediatedNativeAdFactory(),
    private val privacyConfigurator: PrivacyConfigurator = BigoAdsDependencies.createPrivacyConfigurator(),
) : MediatedNativeAdapter(), MediatedBidderTokenLoader {

    /**
     * Replaced on every loadAd call, even when the ids later prove missing.
     */
    private var requestInfo: BigoAdsIdentifiers? = null
    /**
     * Only the loader callback writes this, and nothing here clears it, so an ad from an earlier
     * load stays exposed until a newer one arrives.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Returns null until an ad has been delivered. The ad unit id is null when parsing produced no
     * identifiers.
     */
    override fun getAdObject(): MediatedAdObject? = nativeAd?.let {
        MediatedAdObject(it, MediatedAdObjectInfo.Builder().setAdUnitId(requestInfo?.slotId).build())
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val dataParser = dataParserFactory.create(
                localExtras,
                serverExtras
            )
            requestInfo = dataParser.identifiers
            val appId: String? = requestInfo?.appId
            val slotId: String? = requestInfo?.slotId
            val bidId = dataParser.bidId
            val isTestMode = dataParser.isTestMode
            // Consent is applied before the id check, so it takes effect even for requests
            // rejected below.
            privacyConfigurator.configure(context, dataParser.userConsent)
            // Both ids must be non-null and non-empty. For example, appId "123" with slotId ""
            // fails here, and no loader is created.
            if (appId.isNullOrEmpty() || slotId.isNullOrEmpty()) {
                mediatedNativeAdapterListener.onAdFailedToLoad(errorFactory.createMissingIdentifiersError(requestInfo))
                return
            }
            // The loaded ad is kept so that getAdObject can expose it
            loaderFactory
                .create(context) { bigoAd: NativeAd -> this.nativeAd = bigoAd }
                .loadNativeAd(
                    appId,
                    slotId,
                    bidId,
                    isTestMode,
                    BigoNativeEventForwarder(
                        context,
                        mediatedNativeAdapterListener,
                        bigoAdsAssetsCreator,
                        bigoAdsMediatedNativeAdFactory,
                        errorFactory
                    )
                )
        } catch (error: Throwable) {
            // Any throwable from parsing, consent setup, loader creation or the load call becomes
            // error code 1. Its message is used, or "Unknown reason" when it has none.
            mediatedNativeAdapterListener.onAdFailedToLoad(
                MediatedAdRequestError(
                    1, error.message ?: "Unknown reason"
                )
            )
        }
    }

    override fun loadBidderToken(context: Context, extras: Map<String, String>, listener: MediatedBidderTokenLoadListener) {
        // Uses none of the adapter's fields, so a token can be requested without any earlier
        // loadAd.
        bidderTokenLoaderController.loadBidderToken(context, extras, listener, null)
    }
}
