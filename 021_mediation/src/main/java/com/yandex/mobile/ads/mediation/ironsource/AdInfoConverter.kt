/*
 * Converts SDK AdInfo into AdInfoData, turning revenue into a Double and storing the AdInfo's
 * toString text as the network info.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

object AdInfoConverter {

    fun toLevelPlayAdInfo(info: AdInfo): AdInfoData =
        AdInfoData(
            info.adNetwork,
            info.adUnit,
            info.revenue.toDouble(),
            info.toString()
        )

    /**
     * This is the same mapping as toLevelPlayAdInfo, exposed as a function value.
     */
    val instance: (AdInfo) -> AdInfoData = ::toLevelPlayAdInfo
}
