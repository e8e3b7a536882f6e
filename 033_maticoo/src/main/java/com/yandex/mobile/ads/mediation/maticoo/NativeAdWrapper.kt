package com.yandex.mobile.ads.mediation.maticoo

import com.maticoo.sdk.ad.nativead.NativeAd

/**
 * A loaded native ad with the SDK views that binding creates once and then reuses.
 */
class NativeAdWrapper(
    @JvmField val holder: NativeAdHolder,
    @JvmField val nativeAd: NativeAd,
    adViewFactory: NativeAdViewFactory,
    @JvmField val clickHandler: ClickHandler,
    mediaViewFactory: MediaViewFactory
) {
    @JvmField
    val adViewHolder = CachedViewFactory(adViewFactory)

    @JvmField
    val mediaViewHolder = CachedViewFactory(mediaViewFactory)
}
