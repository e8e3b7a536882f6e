package com.yandex.mobile.ads.mediation.maticoo

/**
 * Routes rewarded SDK events: load results through loadListener, show-time events through the
 * registry that showRewardedAd fills.
 */
class RewardedCallbackRouter {
    val loadListener = AdListenerRegistry()
    val registry = WeakListenerRegistry<RewardedListenerHolder>()
}
