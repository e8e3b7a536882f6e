/*
 * Bodiless subclass making the chartboost-package rewarded adapter available from this package.
 */
package com.yandex.mobile.ads.mediation.rewarded

class ChartboostRewardedAdapter : com.yandex.mobile.ads.mediation.chartboost.ChartboostRewardedAdapter()
