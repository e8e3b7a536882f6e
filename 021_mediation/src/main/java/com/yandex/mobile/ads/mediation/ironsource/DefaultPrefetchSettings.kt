/*
 * Maps an AdInfoData onto the prefetch model: network and ad unit become the winner, revenue
 * is passed through, and networkAdInfo is carried as the raw info.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.base.prefetch.model.MediatedPrefetchAdapterData
import com.monetization.ads.mediation.base.prefetch.model.MediatedPrefetchNetworkWinner
import com.monetization.ads.mediation.base.prefetch.model.MediatedPrefetchRevenue

internal object DefaultPrefetchSettings {

    fun toPrefetchData(
        info: AdInfoData
    ): MediatedPrefetchAdapterData {
        // A pure conversion with no state.
        return MediatedPrefetchAdapterData(
            MediatedPrefetchNetworkWinner(info.adNetwork, info.adUnit),
            MediatedPrefetchRevenue(info.revenue),
            info.networkAdInfo
        )
    }
}
