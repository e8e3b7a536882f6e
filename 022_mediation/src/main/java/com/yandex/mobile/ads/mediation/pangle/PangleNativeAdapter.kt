/*
 * Mediation adapter that loads Pangle native ads. loadAd parses consent and server parameters,
 * records the placement id as adUnitId, and hands a NativeLoadAction to PangleSdkInitializer with
 * the user consent and app id. load builds the Pangle request and a NativeAdLoadListener from
 * NativeAdParams and a PangleLoadConfig, which carries a PangleNativeAdSetter bound to this
 * adapter. getAdObject returns null until nativeAd has been set. Missing identifiers and
 * exceptions thrown before the SDK call are reported directly to the listener.
 */
package com.yandex.mobile.ads.mediation.pangle

import android.content.Context
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener

abstract class PangleNativeAdapter :
    MediatedNativeAdapter(),
    MediatedAdapterInitializer {

    /**
     * Holds a PangleErrorMapper; load passes it into NativeAdParams and loadAd uses it to build
     * the invalid-parameters error.
     */
    @JvmField val adapterInfoHelper: PangleErrorMapper = PangleErrorMapper()
    private val infoHelper: PangleAdapterInfoProvider = PangleAdapterInfoProvider()
    private val requestHelper: PangleRequestDataFactory = PangleRequestDataFactory()
    private val bannerHelper: PangleNativeAdAssetsProviderFactory = PangleNativeAdAssetsProviderFactory()
    private val listenerHelper: PangleNativeAdLoadListenerFactory = PangleNativeAdLoadListenerFactory()
    private val imageHelper: RequestExecutor = RequestExecutor()
    private val adapterStub = PangleAdapterRegistry.sizeResolver
    private val sdkInitializer: PangleSdkInitializer = PangleAdapterRegistry.getSdkInitializer()
    private val initializationHandler: PangleInitializationHandler = PangleInitializationHandler(sdkInitializer)

    /**
     * Written through PangleNativeAdSetter; getAdObject returns null while this is null.
     */
    var nativeAd: PAGNativeAd? = null
    /**
     * Placement id from the latest loadAd that had valid identifiers; getAdObject reports it as
     * the ad unit id.
     */
    var adUnitId: String? = null

    fun load(
        context: Context,
        placementId: String,
        requestData: PangleRequestData,
        listener: MediatedNativeAdapterListener,
    ) {
        val nativeAdSetter = PangleNativeAdSetter(this)
        val nativeAdLoader = PangleLoadConfig(PangleAdFactory(), PangleAdapterState(), nativeAdSetter)
        val bidId = requestData.getBidId()
        // Age and gender are read through toString, so an Int 25 becomes "25"; age is sent only if
        // it parses back to an Int.
        val age = requestData.consent["age"]?.toString()
        val gender = requestData.consent["gender"]?.toString()
        // Keywords may be a list, with non-string items dropped, or a comma-separated string; for
        // example, "sports, news" becomes [sports, news]. Any other type gives null.
        val keywords = when (val rawKeywords = requestData.consent["keywords"]) {
            is List<*> -> rawKeywords.filterIsInstance<String>()
            is String -> rawKeywords.split(",").map { it.trim() }
            else -> null
        }
        val userConsent = requestData.getUserConsent()
        val loadListener = NativeAdParams(
            context,
            TextTruncator(),
            adapterInfoHelper,
            listener,
            imageHelper,
        )
        val request = PAGNativeRequest()
        val extraInfo = mutableMapOf<String, Any>()
        // Targeting data is passed to Pangle only with the user's consent
        if (userConsent == true) {
            // An age that is not a whole number, such as "abc", is left out rather than failing
            // the request, and an empty keyword list is skipped.
            age?.toIntOrNull()?.let { extraInfo["user_age"] = it }
            gender?.let { extraInfo["user_gender"] = it }
            keywords?.takeIf { it.isNotEmpty() }?.let { extraInfo["keywords"] = it.joinToString(",") }
        }
        // The mediation tag is added whether or not the user consented.
        extraInfo["mediation"] = "yandex"
        request.setExtraInfo(extraInfo)
        // getBidId returns null when bidding_data is absent or holds no usable bid_id, and then no
        // ad string is set on the request.
        if (bidId != null) {
            request.setAdString(bidId)
        }
        // The placement id chooses what to load; the app id was used only to start the SDK.
        PAGNativeAd.loadAd(placementId, request, NativeAdLoadListener(loadListener, nativeAdLoader))
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return infoHelper.buildAdapterInfo()
    }

    override fun loadAd(
        context: Context,
        listener: MediatedNativeAdapterListener,
        consent: Map<String, Any>,
        params: Map<String, String>,
    ) {
        try {
            val requestData = PangleRequestData(consent, params)
            val identifiers = requestData.getIdentifiers()
            if (identifiers == null) {
                listener.onAdFailedToLoad(PangleErrorMapper.invalidParamsError(adapterInfoHelper))
                return
            }
            // adUnitId is set before the SDK starts, so it already holds this placement even if
            // init or loading fails later.
            adUnitId = identifiers.placementId
            val sdkInitResponse =
                NativeLoadAction(this, context, identifiers.placementId, requestData, listener)
            sdkInitializer.launchInit(context, sdkInitResponse, requestData.getUserConsent(), identifiers.appId)
        } catch (error: Throwable) {
            // Any throwable, including one from parsing, becomes error code 1 with its message, or
            // "Unknown reason" if it has none.
            val errorMessage = error.message ?: "Unknown reason"
            listener.onAdFailedToLoad(MediatedAdRequestError(1, errorMessage))
        }
    }

    override fun getAdObject(): MediatedAdObject? {
        val nativeAd = nativeAd ?: return null
        return MediatedAdObject(
            ad = nativeAd,
            info = MediatedAdObjectInfo.Builder().setAdUnitId(adUnitId).build()
        )
    }

    /**
     * Delegates to the handler, which starts the same sdkInitializer that loadAd uses.
     */
    override suspend fun initialize(
        context: Context,
        parameters: Map<String, String>,
    ): MediatedAdapterInitializationResult = initializationHandler.initialize(context, parameters)
}
