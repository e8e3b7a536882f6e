package com.yandex.mobile.ads.mediation.maticoo

/**
 * Routes interstitial SDK events: load results through the load registry, show-time events
 * through the registry that showInterstitial fills.
 */
class CallbackRouter(
    val adListenerRegistry: AdListenerRegistry,
    val weakListenerRegistry: WeakListenerRegistry<InterstitialLoadListener>
) {
    val loadListener get() = adListenerRegistry
    val registry get() = weakListenerRegistry
}
