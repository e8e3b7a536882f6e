/*
 * Builds the adapter description for this network each time it is read: a fixed adapter version
 * and network name, plus the network SDK version fetched from versionProvider on every access.
 */
package com.yandex.mobile.ads.mediation.base

internal class AdMobAdapterInfoProvider {

    private val versionProvider = AdMobVersionProvider()

    val adapterInfo: MediatedAdapterInfo
        get() = MediatedAdapterInfo.Builder()
            .setAdapterVersion(ADAPTER_VERSION)
            .setNetworkName(NETWORK_NAME)
            .setNetworkSdkVersion(versionProvider.getVersion())
            .build()

    companion object {
        private const val ADAPTER_VERSION = "22.1.0.0"
        private const val NETWORK_NAME = "admob"
    }
}
