package com.yandex.mobile.ads.mediation.chartboost

import com.chartboost.sdk.ads.Banner

/**
 * Notifies the listener that the banner has been loaded.
 */
internal class BannerLoadedCallback(
    private val owner: BannerListenerWrapper,
    private val banner: Banner
) : () -> Unit {
    /**
     * Reports the banner given at construction, so the listener gets that instance.
     */
    override fun invoke() {
        owner.listener.onAdLoaded(banner)
    }
}
