/*
 * Implements the rewarded adapter listener with empty bodies. Load results, show, dismiss, click,
 * left-application and impression callbacks are ignored. The nullable reward passed to onRewarded
 * is also discarded.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.rewarded.MediatedReward
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

internal class IronSourceRewardedAdListener : MediatedRewardedAdapterListener {

    override fun onRewardedAdFailedToLoad(error: MediatedAdRequestError) {

    }

    override fun onRewardedAdLoaded() {

    }

    override fun onRewardedAdDismissed() {

    }

    override fun onRewardedAdShown() {

    }

    override fun onRewarded(reward: MediatedReward?) {

    }

    override fun onRewardedAdLeftApplication() {

    }

    override fun onRewardedAdClicked() {

    }

    override fun onAdImpression() {

    }
}
