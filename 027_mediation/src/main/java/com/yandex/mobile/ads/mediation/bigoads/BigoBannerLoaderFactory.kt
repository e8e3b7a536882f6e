/*
 * Creates the SDK's banner loader around a load listener and returns it as the SDK's abstract
 * loader type.
 */
package com.yandex.mobile.ads.mediation.bigoads

import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.controller.loader.AbstractAdLoader

class BigoBannerLoaderFactory {
    fun createLoader(listener: AdLoadListener<BannerAd>): AbstractAdLoader = BannerAdLoader(listener)
}
