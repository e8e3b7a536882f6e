package com.yandex.mobile.ads.mediation.appnext

/** Holder that the native adapter makes and never reads. */
class NativeImageFactoryProvider
