/*
 * Resumes a rewarded request once initialization reports back. On success it passes the saved
 * context, placement and bid id to the adapter's load. On failure it reports the SDK code and
 * message to the listener.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

/**
 * Continues a rewarded request after initialization, like InterstitialLoadCallback.
 */
class RewardedLoadInitCallback(
    private val requestParams: MaticooRequestParams,
    private val adapter: MaticooRewardedAdapter,
    private val context: Context,
    private val placementId: String,
    private val listener: MediatedRewardedAdapterListener
) : ResultCallback {

    override fun onSuccess() {
        // The saved context must be an Activity, or the cast throws; the bid id is read from the
        // params only now, at success time.
        adapter.load(context as Activity, placementId, requestParams.getBidId(), listener)
    }

    override fun onError(code: Int, message: String?) {
        listener.onRewardedAdFailedToLoad(ErrorFactory().createError(code, message))
    }
}
