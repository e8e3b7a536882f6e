/*
 * Creates rewarded adapters for a given context. The initializer, loader factory and request
 * factory are each built lazily on first use and shared by every adapter this factory returns.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context

class BigoRewardedAdapterFactory : RewardedAdLoaderFactory {
    private val initializer by lazy { BigoSdkInitializer() }
    private val loaderFactory by lazy { BigoRewardedLoaderFactory() }
    private val requestFactory by lazy { BigoRewardedRequestFactory() }

    override fun createRewardedAdapter(context: Context) : BigoRewardedAdAdapter {
        return BigoRewardedAdAdapter(
            context,
            initializer,
            loaderFactory,
            requestFactory
        )
    }
}
