package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener

/**
 * Native adapter listener with empty bodies. onAdOpened is a plain member, not an override, so only
 * direct calls reach it.
 */
internal class IronSourceNativeAdListener : MediatedNativeAdapterListener {

    override fun onAppInstallAdLoaded(mediatedNativeAd: MediatedNativeAd) {

    }

    override fun onContentAdLoaded(mediatedNativeAd: MediatedNativeAd) {

    }

    override fun onAdFailedToLoad(error: MediatedAdRequestError) {

    }

    override fun onAdClicked() {

    }

    fun onAdOpened() {

    }

    override fun onAdLeftApplication() {

    }

    override fun onAdClosed() {

    }

    override fun onAdImpression() {

    }
}
