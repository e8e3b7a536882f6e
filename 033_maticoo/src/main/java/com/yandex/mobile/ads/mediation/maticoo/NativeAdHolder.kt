/*
 * Wraps one SDK NativeAd in a field that Java callers read directly.
 */
package com.yandex.mobile.ads.mediation.maticoo

import com.maticoo.sdk.ad.nativead.NativeAd

class NativeAdHolder(@JvmField val nativeAd: NativeAd)
