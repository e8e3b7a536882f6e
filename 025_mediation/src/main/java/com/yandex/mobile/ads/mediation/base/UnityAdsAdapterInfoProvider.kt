/*
 * Builds the adapter description for mediation: it names the network unityads, carries a fixed
 * adapter version string and reports the SDK version that UnityAdsVersionProvider reads.
 */
package com.yandex.mobile.ads.mediation.base

class UnityAdsAdapterInfoProvider {

    private val unityAdsVersionProvider = UnityAdsVersionProvider()

    /**
     * Provides the mediated network info.
     */
    fun getAdapterInfo(): MediatedAdapterInfo =
        MediatedAdapterInfo.Builder().setAdapterVersion("4.7.1.2")
            .setNetworkName(MEDIATION_NETWORK)
            .setNetworkSdkVersion(unityAdsVersionProvider.getVersion()).build()

    companion object {

        private const val MEDIATION_NETWORK = "unityads"
    }

}
