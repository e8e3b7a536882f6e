/*
 * Adapts Vungle native ads to the mediation native adapter contract. loadAd validates the request,
 * applies privacy flags, keeps a show-params holder bound to the activity in nativeAdLoader, and
 * then starts SDK initialization with a VungleNativeLoadCallback as the listener. The ad itself is
 * created and loaded only in load, which reads that holder. The placement and nativeAd fields
 * persist between calls so getAdObject can expose the ad with its placement id. Failures inside
 * loadAd, including thrown exceptions, are reported through listener.onAdFailedToLoad.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.vungle.ads.NativeAd

abstract class BaseVungleNativeAdapter : MediatedNativeAdapter(),
    MediatedBidderTokenLoader,
    MediatedAdapterInitializer {

    @JvmField
    val errorMapper = MediatedErrorMapper()
    private val bidderTokenLoader = VungleBidderTokenLoader(
        VungleComponentFactory.getBiddingTokenProvider(),
    )
    private val privacyConfigurator = VungleComponentFactory.getPrivacyUpdater()
    private val requestTracker = VungleRequestTracker()
    private val adLoaderFactory = VungleComponentFactory.createAdLoaderFactory()
    private val adapterInfoProvider = VungleAdapterInfoProvider()
    private val sdkState = VungleComponentFactory.getInitializer()
    private val initializer = VungleInitWrapper(sdkState)

    private var nativeAdLoader: VungleShowParams? = null
    private var placement: VungleIdentifiers? = null
    /**
     * Not assigned in this class; getAdObject returns null while it stays null.
     */
    internal var nativeAd: NativeAd? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = VungleAdapterInfoProvider.createAdapterInfo()

    override fun getAdObject(): MediatedAdObject? {
        val ad = nativeAd ?: return null
        return MediatedAdObject(
            ad,
            MediatedAdObjectInfo.Builder()
                .setAdUnitId(placement?.placementId)
                .build(),
        )
    }

    override suspend fun initialize(
        context: Context,
        parameters: Map<String, String>,
    ): MediatedAdapterInitializationResult? {
        return initializer.initialize(context, parameters)
    }

    override fun loadBidderToken(
        context: Context,
        serverParams: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // Server parameters are not forwarded; the token loader gets only the context, the
        // listener and a null third argument.
        bidderTokenLoader.loadBidderToken(context, listener, null)
    }

    override fun loadAd(
        context: Context,
        listener: MediatedNativeAdapterListener,
        clientParams: Map<String, Any>,
        serverParams: Map<String, String>,
    ) {
        try {
            val requestParameters = VungleRequestParams(clientParams, serverParams)
            // Stored before any check, so a request that fails later still replaces the placement
            // kept from a previous request.
            placement = requestParameters.buildPlacement()

            val gmsAvailabilityStatus = clientParams["gms_available"] as? Boolean
            // Fails only when the client explicitly reports GMS missing and the server demands it,
            // e.g. gms_available=false with require_gms_availability "true" yields error code 1,
            // while an absent gms_available lets loading continue.
            if (gmsAvailabilityStatus == false && requestParameters.getGmsAvailability() == true) {
                listener.onAdFailedToLoad(
                    MediatedAdRequestError(
                        1,
                        "Failed to load due to the unavailability of the Google API",
                    )
                )
                return
            }

            val safePlacement = placement
            if (safePlacement == null) {
                listener.onAdFailedToLoad(errorMapper.invalidRequestError())
                return
            }

            VunglePrivacyUpdater.updatePrivacySettings(
                requestParameters.getUserConsent(),
                requestParameters.getAgeRestricted()
            )
            // A context that is not an Activity throws ClassCastException here, which the catch
            // below turns into a load failure.
            val activity = context as Activity

            nativeAdLoader = adLoaderFactory.create(
                activity,
                NativeShowCallback(this),
            )
            val loadCallback = VungleNativeLoadCallback(
                requestParameters,
                this,
                context,
                safePlacement,
                listener,
            )
            // loadCallback is the initialization listener, so its work starts only after the SDK
            // reports its state; nativeAdLoader is set beforehand because load reads it.
            sdkState.initialize(
                context = context,
                appId = safePlacement.appId,
                initializationListener = loadCallback,
            )
        } catch (throwable: Throwable) {
            listener.onAdFailedToLoad(errorMapper.fromThrowable(throwable))
        }
    }

    /**
     * Creates the native ad through the factory saved in nativeAdLoader, wires a listener chain
     * from requestTracker with fresh event, load and timer trackers, and loads it with bidId. If
     * nativeAdLoader is null nothing is created and the listener is never called.
     */
    fun load(
        context: Context,
        placement: VungleIdentifiers,
        bidId: String?,
        listener: MediatedNativeAdapterListener,
    ) {
        val placementId = placement.placementId
        val adEventTracker = VungleAdEventTracker()
        val loadTracker = VungleLoadTracker()
        val loadTimer = VungleLoadTimer()
        val loadListener = requestTracker.createLoadListener(
            context,
            errorMapper,
            listener,
            adEventTracker,
            loadTimer,
            loadTracker,
        )
        nativeAdLoader?.let { showParams ->
            val ad = showParams.adFactory.create(showParams.activity, placementId)
            // The listener is attached before load so load results reach it.
            ad.setAdListener(VungleNativeAdListener(loadListener, ad, showParams.showCallback))
            ad.load(bidId)
        }
    }
}
