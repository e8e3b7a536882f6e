package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

internal object AdInfoConverter {
    /**
     * This is the same mapping as AdInfoMapper.map, exposed as a function value.
     */
    val instance: (AdInfo) -> AdInfoData = AdInfoMapper::map
}
