/*
 * Converts AdMob failures into mediation errors and passes them to the interstitial listener's
 * load-failure callback. Both kinds of SDK error reduce to their integer code and go through the
 * private code-based overload. Plain messages, from validation or exceptions, go through the
 * request-error conversion.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class AdMobInterstitialErrorHandler {

    private val adMobAdapterErrorConverter = AdMobAdapterErrorConverter()

    /**
     * Shared endpoint for LoadAdError and AdError, which differ only in where the code comes from.
     */
    private fun handleOnAdFailedToLoad(
            errorCode: Int,
            adapterListener: MediatedInterstitialAdapterListener
    ) {
        adapterListener.onInterstitialFailedToLoad(
            adMobAdapterErrorConverter.convertAdMobErrorCode(errorCode)
        )
    }

    /**
     * The message may be null, as when an exception has none.
     */
    fun handleOnAdFailedToLoad(
            errorMessage: String?,
            interstitialAdapterListener: MediatedInterstitialAdapterListener
    ) {
        interstitialAdapterListener.onInterstitialFailedToLoad(
            adMobAdapterErrorConverter.convertToRequestError(
                errorMessage
            )
        )
    }

    fun handleOnAdFailedToLoad(
            loadAdError: LoadAdError,
            interstitialAdapterListener: MediatedInterstitialAdapterListener
    ) {
        handleOnAdFailedToLoad(loadAdError.code, interstitialAdapterListener)
    }

    fun handleOnAdFailedToLoad(
            adError: AdError,
            interstitialAdapterListener: MediatedInterstitialAdapterListener
    ) {
        handleOnAdFailedToLoad(adError.code, interstitialAdapterListener)
    }
}
