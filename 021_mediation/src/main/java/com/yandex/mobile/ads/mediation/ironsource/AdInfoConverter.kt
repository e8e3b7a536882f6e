/*
 * Converts SDK AdInfo into LevelPlayAdInfo, turning revenue into a Double and storing the AdInfo's
 * toString text as the network info.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

object AdInfoConverter {

    fun toLevelPlayAdInfo(info: AdInfo): LevelPlayAdInfo =
        LevelPlayAdInfo(
            info.adNetwork,
            info.adUnit,
            info.revenue.toDouble(),
            info.toString()
        )
}
