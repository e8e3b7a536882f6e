// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.base.prefetch.model

data class MediatedPrefetchAdapterData(val networkWinner: MediatedPrefetchNetworkWinner, val revenue: MediatedPrefetchRevenue, val networkAdInfo: String)

data class MediatedPrefetchNetworkWinner(val networkName: String, val networkAdUnit: String)

data class MediatedPrefetchRevenue(val value: Double)
