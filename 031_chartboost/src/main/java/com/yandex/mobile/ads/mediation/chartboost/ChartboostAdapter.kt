package com.yandex.mobile.ads.mediation.chartboost

/** Holder that ChartboostAdapterInfoProvider is given and never reads. */
class ChartboostAdapter
