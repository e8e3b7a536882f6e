/*
 * Builds a new RewardedAdController on each call, all sharing the load controller and shower given
 * here.
 */
package com.yandex.mobile.ads.mediation.unityads

internal class DefaultRewardedControllerFactory(
    private val loadController: UnityAdsLoadController,
    private val shower: UnityAdsShower
) : RewardedControllerFactory {

    override fun createController(): RewardedAdController {
        return RewardedAdController(loadController, shower)
    }

}
