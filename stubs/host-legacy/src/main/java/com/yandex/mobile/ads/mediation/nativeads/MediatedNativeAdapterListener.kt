// Stand-in for the host ads SDK (legacy adapter API): only the members the adapters call.
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.common.AdRequestError

interface MediatedNativeAdapterListener {
    fun onAppInstallAdLoaded(mediatedNativeAd: MediatedNativeAd)
    fun onContentAdLoaded(mediatedNativeAd: MediatedNativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
    fun onAdClicked()
    fun onAdLeftApplication()
    fun onAdImpression()
}
