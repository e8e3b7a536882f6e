/*
 * Creates a new BigoInterstitialController on each call. The initializer, loader factory and
 * request factory are each built lazily on first use and then shared by every controller this
 * factory creates.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context

class BigoInterstitialControllerFactory : InterstitialControllerFactory {

    private val initializerLazy = lazy { BigoSdkInitializer() }
    private val loaderFactoryLazy = lazy { BigoLoaderFactory() }
    private val requestFactoryLazy = lazy { BigoRequestFactory() }

    override fun createController(context: Context): BigoInterstitialController {
        return BigoInterstitialController(
            context = context,
            initializer = initializerLazy.value,
            loaderFactory = loaderFactoryLazy.value,
            requestFactory = requestFactoryLazy.value,
        )
    }
}
