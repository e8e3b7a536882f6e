package com.yandex.mobile.ads.mediation.chartboost

/** Factory of Chartboost ad loaders. */
internal class InterstitialAdLoaderFactory : () -> InterstitialAdLoader {

    /**
     * Each call returns a fresh loader; only the factory is shared.
     */
    override fun invoke(): InterstitialAdLoader {
        return InterstitialAdLoader()
    }

    /** singleton */
    internal companion object {
        val instance: InterstitialAdLoaderFactory = InterstitialAdLoaderFactory()
    }
}
