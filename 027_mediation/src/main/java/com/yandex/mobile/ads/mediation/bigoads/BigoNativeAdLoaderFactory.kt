/*
 * Builds Bigo native ad loaders that share one SDK initializer, loader factory and request factory
 * per factory instance.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context
import sg.bigo.ads.api.NativeAd

internal class BigoNativeAdLoaderFactory : LoaderFactory {

    override fun create(
        context: Context,
        originalNativeAdLoaded: (NativeAd) -> Unit
    ) = BigoNativeAdLoader(
        context,
        sdkInitializer,
        loaderFactory,
        requestFactory,
        originalNativeAdLoaded,
    )

    /**
     * These lazy values are created on the first create call and reused by later loaders.
     */
    private val sdkInitializer by lazy { BigoSdkInitializer() }
    private val loaderFactory by lazy { NativeAdLoaderFactory() }
    private val requestFactory by lazy { NativeAdRequestFactory() }
}
