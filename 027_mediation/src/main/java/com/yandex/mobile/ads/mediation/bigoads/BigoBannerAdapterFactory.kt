package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context
import sg.bigo.ads.api.AdSize

class BigoBannerAdapterFactory : ViewFactory {
    /**
     * Built on the first createBannerAd call and shared by every adapter from this factory.
     * Only the size differs per adapter.
     */
    private val initializer by lazy { BigoSdkInitializer() }
    private val loaderFactory by lazy { BigoBannerLoaderFactory() }
    private val requestFactory by lazy { BigoBannerRequestFactory() }

    override fun createBannerAd(context: Context, size: AdSize): BigoBannerAdAdapter {
        return BigoBannerAdAdapter(
            context,
            size,
            initializer,
            loaderFactory,
            requestFactory
        )

    }
}
