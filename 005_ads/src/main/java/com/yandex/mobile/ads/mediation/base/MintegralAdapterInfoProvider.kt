/*
 * Describes the adapter to the mediation layer, building a new MediatedAdapterInfo with fixed
 * version strings and the network name on each read.
 */
package com.yandex.mobile.ads.mediation.base

internal class MintegralAdapterInfoProvider {

    private companion object {
        const val MEDIATION_NETWORK = "mintegral"
    }

    val adapterInfo: MediatedAdapterInfo
        get() = MediatedAdapterInfo.Builder()
            .setAdapterVersion("16.4.71.0")
            .setNetworkSdkVersion("MAL_16.4.71")
            .setNetworkName(MEDIATION_NETWORK)
            .build()
}
