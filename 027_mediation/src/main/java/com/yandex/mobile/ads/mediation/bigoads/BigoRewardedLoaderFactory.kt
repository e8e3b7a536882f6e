/*
 * Creates the SDK's rewarded video loader around a load listener and returns it as the SDK's
 * abstract loader type.
 */
package com.yandex.mobile.ads.mediation.bigoads

import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.controller.loader.AbstractAdLoader

class BigoRewardedLoaderFactory {
    fun createRewardedLoader(listener: AdLoadListener<RewardVideoAd>): AbstractAdLoader = RewardVideoAdLoader(listener)
}
