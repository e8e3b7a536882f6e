package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.mediation.appnext.AppnextRewardedAdapter

/**
 * Entry point for rewarded mediation.
 */
class AppNextRewardedAdapter : AppnextRewardedAdapter()
