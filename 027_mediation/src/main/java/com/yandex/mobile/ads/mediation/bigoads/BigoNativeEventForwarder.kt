/*
 * Forwards Bigo native ad results to the mediated native adapter listener. On load it wraps the
 * Bigo ad in a new renderer with fresh view wrappers and builds assets. It then hands the
 * resulting mediated ad to the listener as an app install ad, while failures are mapped through
 * the error factory.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener

class BigoNativeEventForwarder(
    private val context: Context,
    private val mediatedNativeAdapterListener: MediatedNativeAdapterListener,
    private val bigoAdsAssetsCreator: BigoAssetsCreator,
    private val bigoAdsMediatedNativeAdFactory: MediatedNativeAdFactory,
    private val errorFactory: BigoErrorFactory,
) : NativeAdResultListener {

    override fun onAdLeftApplication() {
        mediatedNativeAdapterListener.onAdLeftApplication()
    }

    override fun onBigoNativeAdLoaded(nativeAd: NativeAdBinder) {
        // Each loaded ad gets its own renderer and wrappers, so no view state is shared between
        // ads.
        val nativeAdRenderer = BigoNativeAdRenderer(
            nativeAd,
            BigoMediaViewWrapper(),
            BigoAdOptionsViewWrapper()
        )
        val assets = bigoAdsAssetsCreator.createAssets(nativeAd.getAssets(), context)
        mediatedNativeAdapterListener.onAppInstallAdLoaded(
            bigoAdsMediatedNativeAdFactory.createMediatedNativeAd(nativeAd, nativeAdRenderer, assets)
        )
    }

    override fun onNativeAdFailedToLoad(errorCode: Int, errorMessage: String?) {
        mediatedNativeAdapterListener.onAdFailedToLoad(errorFactory.getBigoMediatedErrorInfo(errorCode, errorMessage))
    }

    override fun onAdImpression() {
        mediatedNativeAdapterListener.onAdImpression()
    }

    /**
     * A click is also reported as leaving the application, in that order.
     */
    override fun onAdClicked() {
        mediatedNativeAdapterListener.onAdClicked()
        mediatedNativeAdapterListener.onAdLeftApplication()
    }
}
