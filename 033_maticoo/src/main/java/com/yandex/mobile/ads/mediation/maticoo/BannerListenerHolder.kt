package com.yandex.mobile.ads.mediation.maticoo

/**
 * What the SDK banner listener reaches: the state holder for load results and the current
 * listener for clicks and impressions.
 */
class BannerListenerHolder(@JvmField val stateHolder: BannerStateHolder) {
    @JvmField
    var listener: BannerLoadCallbackAdapter? = null
}
