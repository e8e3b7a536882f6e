/*
 * Reports the adapter version, the network name and, when it can be read, the Pangle SDK version
 * as MediatedAdapterInfo.
 */
package com.yandex.mobile.ads.mediation.base

internal class PangleAdapterInfoProvider {

    private val pangleVersionProvider = PangleVersionProvider()

    fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("5.3.0.4.0")
            .setNetworkName(MEDIATION_NETWORK)
            .apply {  pangleVersionProvider.getVersion()?.let(::setNetworkSdkVersion) }
            .build()
    }

    private companion object {

        const val MEDIATION_NETWORK = "pangle"

    }

}
