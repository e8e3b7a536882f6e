package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener

/**
 * Native adapter listener with empty bodies. onAppInstallAdLoaded, onAdOpened and onAdClosed are
 * plain members, not overrides, so only direct calls reach them.
 */
internal class IronSourceNativeAdListener : MediatedNativeAdapterListener {

    fun onAppInstallAdLoaded(mediatedNativeAd: MediatedNativeAd) {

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

    fun onAdClosed() {

    }

    override fun onAdImpression() {

    }
}
