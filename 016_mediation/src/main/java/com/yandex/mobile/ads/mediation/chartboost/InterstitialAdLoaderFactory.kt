package com.yandex.mobile.ads.mediation.chartboost

/** Factory of Chartboost ad loaders. */
internal object InterstitialAdLoaderFactory : () -> InterstitialAdLoader {

    /**
     * Each call returns a fresh loader; only the factory is shared.
     */
    override fun invoke(): InterstitialAdLoader {
        return InterstitialAdLoader()
    }
}
