/*
 * Describes the adapter to the mediation layer: a fixed adapter version and network name, plus the
 * SDK version read from AppLovinSdk at call time.
 */
package com.yandex.mobile.ads.mediation.base

import com.applovin.sdk.AppLovinSdk

internal class AppLovinAdapterInfoProvider {

    fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("11.10.1.1")
            .setNetworkName(MEDIATION_NETWORK)
            .setNetworkSdkVersion(AppLovinSdk.VERSION)
            .build()
    }

    companion object {

        private const val MEDIATION_NETWORK = "applovin"
    }
}
