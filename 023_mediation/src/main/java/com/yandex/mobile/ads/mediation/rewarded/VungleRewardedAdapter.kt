/*
 * Loads and shows a Vungle rewarded ad for the mediation SDK. loadRewardedAd parses identifiers,
 * creates a VungleRewardedListener and an init callback, and passes the callback to
 * VungleInitializer. When init succeeds, the callback calls Vungle.loadAd with that listener. The
 * placementId and rewardedListener saved during the load are used by isLoaded and showRewardedAd.
 * initCallbackInstance holds the single init callback still waiting; createInitCallback replaces
 * it and onInvalidate removes it.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context
import com.vungle.warren.Vungle
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.VungleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.VungleInitializer
import com.yandex.mobile.ads.mediation.base.VungleInitializer.VungleInitCallback
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.base.VungleUserDataConfigurator

class VungleRewardedAdapter : MediatedRewardedAdapter() {

    internal val errorFactory = VungleAdapterErrorFactory()

    private val vungleAdapterInfoProvider = VungleAdapterInfoProvider()
    private val vungleUserDataConfigurator = VungleUserDataConfigurator()
    private val vungleInitializer = VungleInitializer(vungleUserDataConfigurator)

    private var placementId: String? = null
    private var rewardedListener: VungleRewardedListener? = null
    private var initCallbackInstance: VungleInitCallback? = null

    /**
     * Impressions come from VungleRewardedListener.onAdViewed instead of being counted
     * automatically.
     */
    override fun shouldTrackImpressionAutomatically(): Boolean = false

    override fun loadRewardedAd(
        context: Context,
        adapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        val parser = VungleMediationDataParser(localExtras, serverExtras)
        try {
            parser.parseVungleIdentifiers()?.let { vungleIdentifiers ->
                val vungleRewardedListener = VungleRewardedListener(adapterListener, errorFactory)
                val vungleInitCallback = createInitCallback(vungleIdentifiers.placementId, adapterListener, vungleRewardedListener)

                vungleInitializer.init(parser, context, vungleInitCallback)

                // These fields are set only once init has returned without throwing, so a failed
                // load leaves an earlier load's values in place.
                placementId = vungleIdentifiers.placementId
                rewardedListener = vungleRewardedListener
            } ?: run {
                adapterListener.onRewardedAdFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (error: Exception) {
            adapterListener.onRewardedAdFailedToLoad(errorFactory.convertUnknownError(error))
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = vungleAdapterInfoProvider.getAdapterInfo()

    override fun isLoaded(): Boolean {
        val id = placementId
        return if (id != null) {
            Vungle.canPlayAd(id)
        } else false
    }

    override fun onInvalidate() {
        // onSuccess and onError clear the field themselves, so only a callback still waiting on
        // init is removed here.
        initCallbackInstance?.let {
            vungleInitializer.removeListener(it)
        }
        initCallbackInstance = null
    }

    override fun showRewardedAd() {
        playAd(placementId, rewardedListener)
    }

    private fun playAd(placementId: String?, listener: VungleRewardedListener?) {
        // A show that comes before any load has stored both values is ignored.
        if (placementId != null && listener != null) {
            Vungle.playAd(placementId, null, listener)
        }
    }

    private fun createInitCallback(
        placementId: String,
        adapterListener: MediatedRewardedAdapterListener,
        vungleRewardedListener: VungleRewardedListener
    ): VungleInitCallback {
        // A pending callback from an earlier load is failed first, which reports to its own
        // adapter listener and clears the field through its onError. It is then removed before the
        // new callback is stored.
        initCallbackInstance?.let {
            it.onError(IllegalStateException("Loading of Rewarded ad was restarted unexpectedly."))
            vungleInitializer.removeListener(it)
        }
        val vungleInitCallback = object : VungleInitCallback {
            override fun onSuccess() {
                // The identity check stops a replaced callback from clearing the field that now
                // holds the callback replacing it.
                if (initCallbackInstance === this) initCallbackInstance = null
                Vungle.loadAd(placementId, vungleRewardedListener)
            }

            override fun onError(exception: Exception) {
                if (initCallbackInstance === this) initCallbackInstance = null
                adapterListener.onRewardedAdFailedToLoad(errorFactory.convertUnknownError(exception))
            }
        }
        initCallbackInstance = vungleInitCallback
        return vungleInitCallback
    }
}
