// Stand-in for the host ads SDK (legacy adapter API): only the members the adapters call.
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

interface MediatedNativeAd {
    val mediatedNativeAdAssets: MediatedNativeAdAssets
    fun bindNativeAd(viewBinder: NativeAdViewBinder)
    fun unbindNativeAd(viewBinder: NativeAdViewBinder)
    fun destroy()
}
