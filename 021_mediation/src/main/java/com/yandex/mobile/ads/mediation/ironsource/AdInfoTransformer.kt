package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

/**
 * The function type is implemented by delegation, so invoking the object calls AdInfoConverter.toLevelPlayAdInfo
 * directly.
 */
internal object AdInfoTransformer : (AdInfo) -> AdInfoData by AdInfoConverter::toLevelPlayAdInfo
