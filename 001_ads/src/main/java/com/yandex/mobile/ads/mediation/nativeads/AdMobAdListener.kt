/*
 * Relays AdMob native ad events to the mediation listener and converts load-failure codes into
 * mediation errors.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

internal class AdMobAdListener(
        private val adMobAdapterErrorConverter: AdMobAdapterErrorConverter,
        private val mediatedNativeAdapterListener: MediatedNativeAdapterListener
) : AdListener() {

    /**
     * A click is reported both as a click and as leaving the application, in that order.
     */
    override fun onAdClicked() {
        mediatedNativeAdapterListener.onAdClicked()
        mediatedNativeAdapterListener.onAdLeftApplication()
    }

    /**
     * Open and close events are not forwarded.
     */
    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }

    override fun onAdImpression() {
        mediatedNativeAdapterListener.onAdImpression()
    }

    /**
     * Only the numeric code is passed to the converter; the message is dropped.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val adError = adMobAdapterErrorConverter.convertAdMobErrorCode(
            loadAdError.code
        )
        mediatedNativeAdapterListener.onAdFailedToLoad(
            adError
        )
    }
}
