/*
 * Builds a new InterstitialAdController on each call, all sharing the load controller and shower
 * given at construction.
 */
package com.yandex.mobile.ads.mediation.unityads

internal class DefaultInterstitialControllerFactory(
    private val loadController: UnityAdsLoadController,
    private val shower: UnityAdsShower
) : InterstitialControllerFactory {

    override fun createController(): InterstitialAdController {
        return InterstitialAdController(loadController, shower)
    }

}
