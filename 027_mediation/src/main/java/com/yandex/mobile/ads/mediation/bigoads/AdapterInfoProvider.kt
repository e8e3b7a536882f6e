/*
 * Builds the adapter description reported to mediation: a fixed adapter version, the network name,
 * and the SDK version from VersionProvider, with the text "null" used when that version is empty.
 */
package com.yandex.mobile.ads.mediation.bigoads

import com.monetization.ads.mediation.base.MediatedAdapterInfo

class AdapterInfoProvider @JvmOverloads constructor(
    private val versionProvider: VersionProvider = VersionProvider(),
) {

    fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("5.3.0.1")
            .setNetworkName("bigoads")
            .setNetworkSdkVersion(versionProvider.getVersion().ifEmpty { "null" })
            .build()
    }
}
