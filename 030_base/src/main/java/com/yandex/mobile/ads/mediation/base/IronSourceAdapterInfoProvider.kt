/*
 * Builds the adapter description for the mediation layer on each call: the network name, plus
 * fixed adapter and network SDK version strings.
 */
package com.yandex.mobile.ads.mediation.base

object IronSourceAdapterInfoProvider {

    private const val MEDIATION_NETWORK = "ironsource"

    fun getAdapterinfo(): MediatedAdapterInfo = MediatedAdapterInfo.Builder()
        .setAdapterVersion("7.3.1.1.0")
        .setNetworkName(MEDIATION_NETWORK)
        .setNetworkSdkVersion("7.3.1.1.0")
        .build()
}
