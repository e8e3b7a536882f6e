/*
 * Serves the banner format. loadBanner reads the ids and a size resolved from the extras, applies
 * privacy settings, and stores the context, size and banner factory in VungleBannerParams. It then
 * starts initialization with a callback that later calls load. load creates the banner through the
 * stored factory, wraps the host listener, and loads the banner with the bid id. Bidder tokens
 * carry the same resolved size when one is found.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo

/**
 * Loads a banner once the SDK is initialized; its size comes from the width and height extras.
 */
abstract class BannerAdLoader :
    MediatedBannerAdapter(),
    MediatedBidderTokenLoader,
    MediatedAdapterInitializer {

    @JvmField
    val errorMapper = MediatedErrorMapper()

    private val sdkState = VungleComponentFactory.getInitializer()
    private var bannerParams: VungleBannerParams? = null
    private var placement: VungleIdentifiers? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = VungleAdapterInfoProvider.createAdapterInfo()

    override fun getShouldTrackImpressionAutomatically() = false

    override fun getAdObject(): MediatedAdObject? {
        // No ad object exists until load has created a banner.
        val ad = bannerParams?.bannerAd ?: return null
        return MediatedAdObject(ad, MediatedAdObjectInfo.Builder().setAdUnitId(placement?.placementId).build())
    }

    override suspend fun initialize(context: Context, extras: Map<String, String>): MediatedAdapterInitializationResult? =
        VungleInitWrapper(sdkState).initialize(context, extras)

    override fun loadBidderToken(context: Context, extras: Map<String, String>, listener: MediatedBidderTokenLoadListener) {
        // Only server extras are used here; a size that cannot be resolved gives a null banner
        // size, not a failure.
        val adSize = AdSizeResolver().resolveAdSize(VungleRequestParams(emptyMap(), extras))
        val size = adSize?.let { MediatedBannerSize(it.width, it.height) }
        VungleBidderTokenLoader(VungleComponentFactory.getBiddingTokenProvider()).loadBidderToken(context, listener, size)
    }

    override fun loadBanner(
        context: Context,
        listener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val requestParameters = VungleRequestParams(localExtras, serverExtras)
            val safePlacement = requestParameters.buildPlacement()
            val adSize = AdSizeResolver().resolveAdSize(requestParameters)
            // Both the ids and a size are required; if either is missing, the request fails as
            // invalid before any state is kept.
            if (safePlacement == null || adSize == null) {
                listener.onAdFailedToLoad(errorMapper.invalidRequestError())
                return
            }
            placement = safePlacement
            VunglePrivacyUpdater.updatePrivacySettings(requestParameters.getUserConsent(), requestParameters.getAgeRestricted())
            // Must be set before initialization finishes, because load does nothing while
            // bannerParams is null.
            bannerParams = VungleBannerParams(context, adSize, BannerAdCreator)
            sdkState.initialize(context, safePlacement.appId, BannerLoadCallback(requestParameters, this, safePlacement, listener))
        } catch (throwable: Throwable) {
            listener.onAdFailedToLoad(errorMapper.fromThrowable(throwable))
        }
    }

    fun load(placement: VungleIdentifiers, bidId: String?, listener: MediatedBannerAdapterListener) {
        // With null params, as after onInvalidate, this does nothing, so a late initialization
        // callback creates no banner.
        bannerParams?.let { params ->
            val ad = params.adFactory(params.context, placement.placementId, params.adSize)
            params.bannerAd = ad
            // The listener gets the ad itself and a holder that ties the host listener to the
            // error mapper.
            ad.setAdListener(VungleBannerListener(ad, BannerLoadingHolder(listener, errorMapper)))
            ad.load(bidId)
        }
    }

    override fun onInvalidate() {
        // Detaches the listener before dropping the params, so later SDK events are not forwarded.
        bannerParams?.bannerAd?.setAdListener(null)
        bannerParams = null
    }
}
