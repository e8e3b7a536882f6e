/*
 * Reports adapter metadata: a fixed adapter version, the network name "startapp" and the StartApp
 * SDK version, which is read on each call.
 */
package com.yandex.mobile.ads.mediation.base

import com.startapp.sdk.adsbase.StartAppSDK

internal class StartAppAdapterInfoProvider {

    fun getAdapterInfo(): MediatedAdapterInfo =
        MediatedAdapterInfo.Builder()
            .setAdapterVersion("4.11.0.1")
            .setNetworkName(MEDIATION_NETWORK)
            .setNetworkSdkVersion(StartAppSDK.getVersion())
            .build()

    companion object {
        private const val MEDIATION_NETWORK = "startapp"
    }

}
