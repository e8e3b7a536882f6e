/*
 * Relays AdMob full-screen events for a rewarded ad to the mediated listener: shown, dismissed,
 * impression, and failure to show.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class AdMobRewardedAdCallback(
    private val adMobRewardedErrorHandler: AdMobRewardedErrorHandler,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        mediatedRewardedAdapterListener.onRewardedAdShown()
    }

    override fun onAdDismissedFullScreenContent() {
        mediatedRewardedAdapterListener.onRewardedAdDismissed()
    }

    /**
     * A failure to show is reported through the same listener callback as a load failure, with the
     * AdMob error code converted by the shared error handler.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adMobRewardedErrorHandler.handleOnAdFailedToLoad(
            adError = adError,
            mediatedRewardedAdapterListener = mediatedRewardedAdapterListener,
        )
    }

    override fun onAdImpression() {
        mediatedRewardedAdapterListener.onAdImpression()
    }
}
