/*
 * Serves the app-open format through the SDK's interstitial ad. loadAppOpenAd checks the ids,
 * applies privacy settings, creates a holder bound to the host listener, and starts initialization
 * with a callback that later calls the companion load. That load builds the interstitial, attaches
 * an event listener over the holder and loads it with the bid id. isLoaded, showAppOpenAd and
 * getAdObject all read the holder's ad, and onInvalidate detaches the listener and drops the
 * holder.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo

/**
 * Loads an app-open ad, which the SDK serves as an interstitial, once the SDK is initialized.
 */
abstract class AppOpenAdLoader : MediatedAppOpenAdAdapter(), MediatedAdapterInitializer {

    @JvmField
    val errorMapper = MediatedErrorMapper()

    /**
     * Used both by initialize and by each load request to bring up the SDK before any ad is
     * created.
     */
    private val sdkState = VungleComponentFactory.getInitializer()
    private var appOpenHolder: AppOpenAdHolder? = null
    private var placement: VungleIdentifiers? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = VungleAdapterInfoProvider.createAdapterInfo()

    override fun getShouldTrackImpressionAutomatically() = false

    override fun getAdObject(): MediatedAdObject? {
        // Null until the companion load has created the ad, and null again after onInvalidate.
        val ad = appOpenHolder?.interstitialAd ?: return null
        return MediatedAdObject(ad, MediatedAdObjectInfo.Builder().setAdUnitId(placement?.placementId).build())
    }

    /**
     * False when there is no holder or no ad yet; otherwise the SDK's canPlayAd decides.
     */
    override fun isLoaded(): Boolean = appOpenHolder?.interstitialAd?.canPlayAd() ?: false

    override suspend fun initialize(context: Context, extras: Map<String, String>): MediatedAdapterInitializationResult? =
        VungleInitWrapper(sdkState).initialize(context, extras)

    override fun loadAppOpenAd(
        context: Context,
        listener: MediatedAppOpenAdAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val requestParameters = VungleRequestParams(localExtras, serverExtras)
            val safePlacement = requestParameters.buildPlacement()
            // Missing ids end the request with an invalid-request error before any state is
            // stored.
            if (safePlacement == null) {
                listener.onAppOpenAdFailedToLoad(errorMapper.invalidRequestError())
                return
            }
            placement = safePlacement
            VunglePrivacyUpdater.updatePrivacySettings(requestParameters.getUserConsent(), requestParameters.getAgeRestricted())
            // The holder must exist before initialization finishes, because the companion load
            // proceeds only while appOpenHolder is set and does nothing after onInvalidate.
            appOpenHolder = AppOpenAdHolder(context).apply { listenerHolder = AppOpenAdBinding(errorMapper, listener) }
            sdkState.initialize(context, safePlacement.appId, AppOpenLoadCallback(requestParameters, this, safePlacement, listener))
        } catch (throwable: Throwable) {
            listener.onAppOpenAdFailedToLoad(errorMapper.fromThrowable(throwable))
        }
    }

    override fun showAppOpenAd(activity: Activity) {
        // Plays only when the SDK says the ad can play; otherwise the call does nothing.
        appOpenHolder?.interstitialAd?.takeIf { it.canPlayAd() }?.play()
    }

    override fun onInvalidate() {
        // Clears the SDK listener first, so late events no longer reach the dropped holder.
        appOpenHolder?.interstitialAd?.setAdListener(null)
        appOpenHolder = null
    }

    companion object {
        @JvmStatic
        fun load(loader: AppOpenAdLoader, placement: VungleIdentifiers, bidId: String?, listener: MediatedAppOpenAdAdapterListener) {
            loader.appOpenHolder?.let { holder ->
                val ad = InterstitialAdFactory.instance(holder.context, placement.placementId)
                holder.interstitialAd = ad
                ad.setAdListener(AppOpenAdEventListener(holder))
                ad.load(bidId)
            }
        }
    }
}
