package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider

/**
 * A wrapper class for IronSource native ads that implements the MediatedNativeAd interface.
 */
internal class NativeAdWrapper(
    private val nativeAd: NativeAdHolderContract,
    private val levelPlayNativeRenderer: LevelPlayNativeRenderer,
    /**
     * Returns the assets given at construction, so every call yields the same instance.
     */
    override val mediatedNativeAdAssets: MediatedNativeAdAssets
) : MediatedNativeAd {


    /**
     * Binds the ad to the views of the given provider using the renderer.
     *
     * @param viewProvider A view provider to access the ads’ asset views.
     */
    override fun bindNativeAd(viewProvider: MediatedNativeAdViewProvider) {
        // Binding and unbinding are delegated to the renderer; the ad holder itself is used only
        // by destroy.
        levelPlayNativeRenderer.bindNativeAdView(viewProvider)
    }

    /**
     * Unbinds the ad from the views of the given provider using the renderer.
     *
     * @param viewProvider A view provider to access the ads’ asset views.
     */
    override fun unbindNativeAd(viewProvider: MediatedNativeAdViewProvider) {
        levelPlayNativeRenderer.unbindNativeAdView(viewProvider)
    }

    /**
     * Destroys the wrapped native ad.
     */
    override fun destroy() {
        // This destroys only the holder and does not unbind views; unbinding is left to
        // unbindNativeAd.
        nativeAd.destroy()
    }
}
