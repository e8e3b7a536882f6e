/*
 * Serves the interstitial format. loadInterstitial checks the ids, applies privacy settings, keeps
 * a loader holding the context and the ad factory, and starts initialization with a callback that
 * later calls load. load builds the ad, attaches a listener that wraps the host listener, and
 * loads it with the bid id. showInterstitial plays the ad only if the SDK reports it can play.
 * Bidder tokens are requested with no banner size, and onInvalidate detaches the listener and
 * drops the holder.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter

/**
 * Loads an interstitial once the SDK is initialized and plays it when shown.
 */
abstract class InterstitialAdLoader :
    MediatedInterstitialAdapter(),
    MediatedBidderTokenLoader,
    MediatedAdapterInitializer {

    @JvmField
    val errorMapper = MediatedErrorMapper()

    private val sdkState = VungleComponentFactory.getInitializer()
    /**
     * Created for each load request and read by load, isLoaded, showInterstitial and getAdObject;
     * null before a request and after onInvalidate.
     */
    private var interstitialHolder: VungleInterstitialLoader? = null
    private var placement: VungleIdentifiers? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = VungleAdapterInfoProvider.createAdapterInfo()

    override fun getShouldTrackImpressionAutomatically() = false

    override fun getAdObject(): MediatedAdObject? {
        val ad = interstitialHolder?.interstitialAd ?: return null
        return MediatedAdObject(ad, MediatedAdObjectInfo.Builder().setAdUnitId(placement?.placementId).build())
    }

    /**
     * False without a holder or an ad; otherwise canPlayAd decides.
     */
    override fun isLoaded(): Boolean = interstitialHolder?.interstitialAd?.canPlayAd() ?: false

    override suspend fun initialize(context: Context, extras: Map<String, String>): MediatedAdapterInitializationResult? =
        VungleInitWrapper(sdkState).initialize(context, extras)

    override fun loadBidderToken(context: Context, extras: Map<String, String>, listener: MediatedBidderTokenLoadListener) {
        // Passes null as the size, since an interstitial has no banner size.
        VungleBidderTokenLoader(VungleComponentFactory.getBiddingTokenProvider()).loadBidderToken(context, listener, null)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val requestParameters = VungleRequestParams(localExtras, serverExtras)
            val safePlacement = requestParameters.buildPlacement()
            // Without ids the request gets an invalid-request error, and no initialization starts.
            if (safePlacement == null) {
                listener.onInterstitialFailedToLoad(errorMapper.invalidRequestError())
                return
            }
            placement = safePlacement
            VunglePrivacyUpdater.updatePrivacySettings(requestParameters.getUserConsent(), requestParameters.getAgeRestricted())
            // The holder must be in place before initialization finishes, because load returns
            // without doing anything while it is null.
            interstitialHolder = VungleInterstitialLoader(context, InterstitialAdFactory.instance)
            // The callback carries this adapter, so on success it can call load with the placement
            // and listener.
            sdkState.initialize(context, safePlacement.appId, InterstitialLoadCallback(requestParameters, this, safePlacement, listener))
        } catch (throwable: Throwable) {
            // Any exception during parsing or setup becomes a load failure for the host.
            listener.onInterstitialFailedToLoad(errorMapper.fromThrowable(throwable))
        }
    }

    fun load(placement: VungleIdentifiers, bidId: String?, listener: MediatedInterstitialAdapterListener) {
        interstitialHolder?.let { holder ->
            val ad = holder.adFactory(holder.context, placement.placementId)
            holder.interstitialAd = ad
            ad.setAdListener(VungleInterstitialListener(InterstitialLoadingHolder(listener, errorMapper)))
            ad.load(bidId)
        }
    }

    override fun showInterstitial(activity: Activity) {
        // Nothing happens when the ad cannot play yet.
        interstitialHolder?.interstitialAd?.takeIf { it.canPlayAd() }?.play()
    }

    override fun onInvalidate() {
        interstitialHolder?.interstitialAd?.setAdListener(null)
        interstitialHolder = null
    }
}
