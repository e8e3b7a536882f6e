/*
 * Maps an IronSource AdInfo to AdInfoData through AdInfoConverter, so it can be passed around as a
 * function value.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

/**
 * Transforms an [AdInfo] into an [AdInfoData].
 */
object NativeAdInfoTransformer : (AdInfo) -> AdInfoData {
    override fun invoke(adInfo: AdInfo): AdInfoData = AdInfoConverter.toLevelPlayAdInfo(adInfo)
}
