package com.yandex.mobile.ads.mediation.rewarded

/**
 * Maticoo rewarded adapter.
 */
class MaticooRewardedAdapter : com.yandex.mobile.ads.mediation.maticoo.MaticooRewardedAdapter()
