package com.yandex.mobile.ads.mediation.unityads

internal class DefaultInterstitialControllerFactory(
    private val loadController: UnityAdsLoadController,
    private val shower: UnityAdsShower
) : ConfigProvider {

    /**
     * Returns a new controller on each call; all of them share one load controller and one shower.
     */
    override fun getConfig(): InterstitialAdController {
        return InterstitialAdController(loadController, shower)
    }

}
