package com.yandex.mobile.ads.mediation.chartboost

/** Holder that the loaders are given and never read. */
class ChartboostSdkSession
