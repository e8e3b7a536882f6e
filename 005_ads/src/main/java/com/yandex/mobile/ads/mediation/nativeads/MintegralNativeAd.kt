/*
 * Wraps a loaded Mintegral native ad with its prepared assets: binding and unbinding views are
 * delegated to the renderer, and destroy releases the underlying SDK ad object.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAd
import com.yandex.mobile.ads.nativeads.MintegralNativeAdRenderer
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

class MintegralNativeAd internal constructor(
    private val mbCommonNativeAd: MBCommonNativeAd,
    override val mediatedNativeAdAssets: MediatedNativeAdAssets,
    private val mintegralNativeAdRenderer: MintegralNativeAdRenderer
) : MediatedNativeAd {

    override fun bindNativeAd(viewBinder: NativeAdViewBinder) {
        mintegralNativeAdRenderer.render(viewBinder)
    }

    override fun unbindNativeAd(viewBinder: NativeAdViewBinder) {
        mintegralNativeAdRenderer.clean(viewBinder)
    }

    /**
     * Releases only the SDK ad; views bound through the renderer are cleaned in unbindNativeAd.
     */
    override fun destroy() {
        mbCommonNativeAd.release()
    }
}
