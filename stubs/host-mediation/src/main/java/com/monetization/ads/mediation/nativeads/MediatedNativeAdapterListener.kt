// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.nativeads

import com.monetization.ads.mediation.base.MediatedAdRequestError

interface MediatedNativeAdapterListener {
    fun onAppInstallAdLoaded(mediatedNativeAd: MediatedNativeAd)
    fun onContentAdLoaded(mediatedNativeAd: MediatedNativeAd)
    fun onAdFailedToLoad(error: MediatedAdRequestError)
    fun onAdClicked()
    fun onAdLeftApplication()
    fun onAdImpression()
    fun onAdClosed()
}
