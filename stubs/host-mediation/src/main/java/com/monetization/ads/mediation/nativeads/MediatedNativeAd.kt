// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.nativeads

interface MediatedNativeAd {
    val mediatedNativeAdAssets: MediatedNativeAdAssets
    fun bindNativeAd(viewProvider: MediatedNativeAdViewProvider)
    fun unbindNativeAd(viewProvider: MediatedNativeAdViewProvider)
    fun destroy()
}
