package com.yandex.mobile.ads.mediation.maticoo

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

/**
 * The listener of one rewarded load, answering only to events for its own ad unit.
 */
class RewardedListenerHolder(
    val adUnitId: String,
    val listener: MediatedRewardedAdapterListener
) : LoadListener {

    override fun onLoaded(key: String) {
        if (adUnitId == key) listener.onRewardedAdLoaded()
    }

    override fun onFailedToLoad(key: String, error: MediatedAdRequestError) {
        if (adUnitId == key) listener.onRewardedAdFailedToLoad(error)
    }
}
