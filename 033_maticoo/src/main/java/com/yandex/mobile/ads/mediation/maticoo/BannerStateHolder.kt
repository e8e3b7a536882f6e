package com.yandex.mobile.ads.mediation.maticoo

/**
 * The banner load registry and the current banner's listener, shared by all banner adapters.
 */
class BannerStateHolder {
    val adListenerRegistry = AdListenerRegistry()
    val listenerHolder = BannerListenerHolder(this)

    fun onBannerLoaded(placementId: String) = adListenerRegistry.onLoaded(placementId)

    fun onBannerFailedToLoad(placementId: String, code: Int, message: String) =
        adListenerRegistry.onFailedToLoad(placementId, code, message)
}
