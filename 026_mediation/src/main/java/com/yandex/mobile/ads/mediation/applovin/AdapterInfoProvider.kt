/*
 * Builds the adapter info the host reads, naming the network after the chosen Source.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.applovin.sdk.AppLovinSdk
import com.monetization.ads.mediation.base.MediatedAdapterInfo

/**
 * Adapter info for the zone adapters (APPLOVIN) and the MAX adapters (APPLOVIN_MAX).
 */
class AdapterInfoProvider(private val source: Source) {

    /**
     * Built anew on each read; the network name is the enum name lowercased, so APPLOVIN_MAX gives
     * applovin_max.
     */
    val adapterInfo: MediatedAdapterInfo
        get() = MediatedAdapterInfo.Builder()
            .setAdapterVersion("13.1.0.1")
            .setNetworkName(source.name.lowercase())
            .setNetworkSdkVersion(AppLovinSdk.VERSION)
            .build()

    fun provide(): MediatedAdapterInfo = adapterInfo

    enum class Source {
        APPLOVIN,
        APPLOVIN_MAX
    }
}
