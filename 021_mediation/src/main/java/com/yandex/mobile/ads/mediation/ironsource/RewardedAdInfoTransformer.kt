package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

/**
 * Every AdInfo is mapped through AdInfoConverter.toLevelPlayAdInfo; none is filtered out.
 */
internal object RewardedAdInfoTransformer : (AdInfo) -> AdInfoData by AdInfoConverter::toLevelPlayAdInfo
