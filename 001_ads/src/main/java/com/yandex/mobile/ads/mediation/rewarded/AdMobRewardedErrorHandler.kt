/*
 * Turns AdMob failures and local request problems into mediation errors and delivers them through
 * onRewardedAdFailedToLoad. A LoadAdError and an AdError both carry an integer code, and both go
 * through the private code converter. A plain message becomes a request error instead. Show
 * failures use this same load-failure callback.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

internal class AdMobRewardedErrorHandler {

    private val adMobAdapterErrorConverter = AdMobAdapterErrorConverter()

    /**
     * Shared by the LoadAdError and AdError overloads, so both map their codes the same way.
     */
    private fun handleOnAdFailedToLoad(
        errorCode: Int,
        rewardedAdapterListener: MediatedRewardedAdapterListener,
    ) {
        rewardedAdapterListener.onRewardedAdFailedToLoad(
            error = adMobAdapterErrorConverter.convertAdMobErrorCode(
                errorCode = errorCode,
            ),
        )
    }

    fun handleOnAdFailedToLoad(
        errorMessage: String?,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
    ) {
        // Used for problems found before or while starting the request, such as invalid parameters
        // or a thrown exception; the message may be null.
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
            error = adMobAdapterErrorConverter.convertToRequestError(
                errorMessage = errorMessage,
            )
        )
    }

    fun handleOnAdFailedToLoad(
        loadAdError: LoadAdError,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
    ) {
        // Only the numeric code of the load error is forwarded, and its message is not used.
        handleOnAdFailedToLoad(
            errorCode = loadAdError.code,
            rewardedAdapterListener = mediatedRewardedAdapterListener,
        )
    }

    fun handleOnAdFailedToLoad(
        adError: AdError,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
    ) {
        // Only the numeric code is used, so a failure to show is reported like a load failure with
        // the same code.
        handleOnAdFailedToLoad(
            errorCode = adError.code,
            rewardedAdapterListener = mediatedRewardedAdapterListener,
        )
    }
}
