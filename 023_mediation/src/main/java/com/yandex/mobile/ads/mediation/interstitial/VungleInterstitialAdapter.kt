/*
 * Loads and shows a Vungle interstitial for the mediation SDK. loadInterstitial parses identifiers
 * from the extras, builds a VungleInterstitialListener and an init callback, and hands the
 * callback to VungleInitializer. When init succeeds, the callback calls Vungle.loadAd with that
 * listener, which then reports load, show, click and dismiss events to the adapter listener. The
 * placementId and interstitialListener stored during the load are what isLoaded and
 * showInterstitial use later, so a load has to come before a show. initCallbackInstance holds the
 * one init callback still pending; createInitCallback, the callback itself and onInvalidate all
 * share it.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.VungleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.VungleInitializer
import com.yandex.mobile.ads.mediation.base.VungleInitializer.VungleInitCallback
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.base.VungleUserDataConfigurator
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class VungleInterstitialAdapter : MediatedInterstitialAdapter() {

    internal val errorFactory = VungleAdapterErrorFactory()

    private val vungleAdapterInfoProvider = VungleAdapterInfoProvider()
    private val vungleUserDataConfigurator = VungleUserDataConfigurator()
    private val vungleInitializer = VungleInitializer(vungleUserDataConfigurator)

    private var placementId: String? = null
    private var interstitialListener: VungleInterstitialListener? = null
    private var initCallbackInstance: VungleInitCallback? = null

    /**
     * Impressions are reported by VungleInterstitialListener.onAdViewed instead of being counted
     * automatically.
     */
    override fun shouldTrackImpressionAutomatically(): Boolean = false

    override fun loadInterstitial(
        context: Context,
        adapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        val parser = VungleMediationDataParser(localExtras, serverExtras)
        try {
            // A null result means the identifiers could not be parsed, which leads to the
            // invalid-parameters error below.
            parser.parseVungleIdentifiers()?.let { vungleIdentifiers ->
                val vungleInterstitialListener = VungleInterstitialListener(adapterListener, errorFactory)
                val vungleInitCallback = createInitCallback(vungleIdentifiers.placementId, adapterListener, vungleInterstitialListener)

                vungleInitializer.init(parser, context, vungleInitCallback)

                // These fields are written only after init returns without throwing; if parsing or
                // init fails, the values from an earlier load stay in place.
                placementId = vungleIdentifiers.placementId
                interstitialListener = vungleInterstitialListener
            } ?: run {
                adapterListener.onInterstitialFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (e: VungleException) {
            adapterListener.onInterstitialFailedToLoad(errorFactory.convertVungleError(e))
        } catch (error: Exception) {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createInternalError(error.message))
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = vungleAdapterInfoProvider.getAdapterInfo()

    override fun isLoaded(): Boolean {
        // The property is copied to a local so that the null check lets it be passed as a non-null
        // String.
        val id = placementId
        return if (id != null) {
            Vungle.canPlayAd(id)
        } else false
    }

    override fun onInvalidate() {
        // Only a callback that is still pending is found here, because onSuccess and onError clear
        // initCallbackInstance themselves.
        initCallbackInstance?.let {
            vungleInitializer.removeListener(it)
        }
        initCallbackInstance = null
    }

    override fun showInterstitial() {
        playAd(placementId, interstitialListener)
    }

    private fun playAd(placementId: String?, listener: VungleInterstitialListener?) {
        // Does nothing unless a load has stored both values, so a show after failed parsing is
        // ignored.
        if (placementId != null && listener != null) {
            Vungle.playAd(placementId, null, listener)
        }
    }

    private fun createInitCallback(
        placementId: String,
        adapterListener: MediatedInterstitialAdapterListener,
        vungleInterstitialListener: VungleInterstitialListener
    ): VungleInitCallback {
        // A callback still pending from an earlier load is failed first. Because it is still the
        // stored instance, its onError clears the field and reports the failure to that earlier
        // load's adapter listener. It is then removed from the initializer.
        initCallbackInstance?.let {
            it.onError(IllegalStateException("Loading of Interstitial ad was restarted unexpectedly."))
            vungleInitializer.removeListener(it)
        }
        val vungleInitCallback = object : VungleInitCallback {
            override fun onSuccess() {
                // The identity check stops a replaced callback from clearing the reference to the
                // newer one.
                if (initCallbackInstance === this) initCallbackInstance = null
                Vungle.loadAd(placementId, vungleInterstitialListener)
            }

            override fun onError(exception: Exception) {
                if (initCallbackInstance === this) initCallbackInstance = null
                adapterListener.onInterstitialFailedToLoad(errorFactory.convertUnknownError(exception))
            }
        }
        initCallbackInstance = vungleInitCallback
        return vungleInitCallback
    }
}
