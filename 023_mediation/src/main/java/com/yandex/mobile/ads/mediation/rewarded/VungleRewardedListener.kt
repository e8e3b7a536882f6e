/*
 * Routes Vungle load and play callbacks for a rewarded placement to the mediation rewarded
 * listener. One instance acts as both the LoadAdCallback and the PlayAdCallback.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory

internal class VungleRewardedListener(
    val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: VungleAdapterErrorFactory,
) : LoadAdCallback, PlayAdCallback {

    override fun onAdLoad(id: String) {
        // A load counts as successful only when Vungle confirms the placement is playable.
        if (Vungle.canPlayAd(id)) {
            adapterListener.onRewardedAdLoaded()
        } else {
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createFailedToLoadError())
        }
    }

    override fun creativeId(creativeId: String?) {
    }

    override fun onAdStart(id: String?) {
        adapterListener.onRewardedAdShown()
    }

    override fun onAdEnd(id: String?, completed: Boolean, isCTAClicked: Boolean) {
    }

    override fun onAdEnd(id: String?) {
        adapterListener.onRewardedAdDismissed()
    }

    override fun onAdClick(id: String?) {
        adapterListener.onRewardedAdClicked()
    }

    /**
     * The reward is passed on as null, with no amount or type.
     */
    override fun onAdRewarded(id: String?) {
        adapterListener.onRewarded(null)
    }

    override fun onAdLeftApplication(id: String?) {
        adapterListener.onRewardedAdLeftApplication()
    }

    /**
     * Any load or play error is reported as a failed load.
     */
    override fun onError(id: String, exception: VungleException) {
        adapterListener.onRewardedAdFailedToLoad(errorFactory.convertVungleError(exception))
    }

    /**
     * Supplies the impression event, because the adapter turns off automatic impression tracking.
     */
    override fun onAdViewed(id: String?) {
        adapterListener.onAdImpression()
    }
}
