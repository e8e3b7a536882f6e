/*
 * Translates Vungle load and play callbacks into the adapter listener's interstitial events. One
 * instance serves both as the LoadAdCallback for Vungle.loadAd and as the PlayAdCallback for
 * Vungle.playAd.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class VungleInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapterListener,
    private val errorFactory: VungleAdapterErrorFactory,
) : LoadAdCallback, PlayAdCallback {

    override fun onAdLoad(id: String) {
        // A load is reported as successful only if Vungle also says the placement can now be
        // played; otherwise it counts as a failed load.
        if (Vungle.canPlayAd(id)) {
            adapterListener.onInterstitialLoaded()
        } else {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createFailedToLoadError())
        }
    }

    override fun creativeId(creativeId: String?) {
    }

    override fun onAdStart(id: String?) {
        adapterListener.onInterstitialShown()
    }

    /**
     * Left empty; dismissal is reported from the single-argument onAdEnd instead.
     */
    override fun onAdEnd(id: String?, completed: Boolean, isCTAClicked: Boolean) {
    }

    override fun onAdEnd(id: String?) {
        adapterListener.onInterstitialDismissed()
    }

    override fun onAdClick(id: String?) {
        adapterListener.onInterstitialClicked()
    }

    override fun onAdRewarded(id: String?) {
    }

    override fun onAdLeftApplication(id: String?) {
        adapterListener.onInterstitialLeftApplication()
    }

    /**
     * Errors from loading and from playing are both reported as a failed load.
     */
    override fun onError(id: String, exception: VungleException) {
        adapterListener.onInterstitialFailedToLoad(errorFactory.convertVungleError(exception))
    }

    /**
     * This is the impression signal the adapter depends on, since it turns off automatic
     * impression tracking.
     */
    override fun onAdViewed(id: String?) {
        adapterListener.onAdImpression()
    }
}
