/*
 * Exposes a loaded Bigo native ad to the mediation layer. Binding and unbinding are delegated to
 * the renderer, while destruction goes to the ad binder.
 */
package com.yandex.mobile.ads.mediation.bigoads

import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider

internal class BigoMediatedNativeAd(
    private val nativeAd: NativeAdBinder,
    private val bigoAdsNativeRenderer: BigoNativeAdRenderer,
    override val mediatedNativeAdAssets: MediatedNativeAdAssets,
) : MediatedNativeAd {

    override fun bindNativeAd(viewProvider: MediatedNativeAdViewProvider) {
        bigoAdsNativeRenderer.bindView(viewProvider)
    }

    override fun unbindNativeAd(viewProvider: MediatedNativeAdViewProvider) {
        bigoAdsNativeRenderer.unbindView(viewProvider)
    }

    /**
     * Destroy calls only the ad binder and leaves the renderer untouched.
     */
    override fun destroy() {
        nativeAd.destroy()
    }
}
