/*
 * Grants the reward once StartApp reports that the rewarded video completed, passing null as the
 * reward details.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.startapp.sdk.adsbase.VideoListener

internal class StartAppRewardedVideoListener(
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
) : VideoListener {

    override fun onVideoCompleted() {
        mediatedRewardedAdapterListener.onRewarded(null)
    }

}
