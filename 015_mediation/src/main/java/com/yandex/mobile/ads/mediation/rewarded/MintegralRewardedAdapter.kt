package com.yandex.mobile.ads.mediation.rewarded

/**
 * Mintegral rewarded ad adapter.
 */
class MintegralRewardedAdapter : com.yandex.mobile.ads.mediation.mintegral.MintegralRewardedAdapter()
