package com.yandex.mobile.ads.mediation.base

/**
 * [MediatedAdapterInfo] provider for adapter SDK and network SDK.
 */
internal class VungleAdapterInfoProvider {

    val vungleVersionProvider = VungleVersionProvider()

    /**
     * Construct and returns [MediatedAdapterInfo] with all fields filled.
     */
    fun getAdapterInfo(): MediatedAdapterInfo {
        // The network SDK version falls back to the string "null" when it cannot be read, so the
        // builder always gets a value.
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("6.12.1.2")
            .setNetworkName(MEDIATION_NETWORK)
            .setNetworkSdkVersion(vungleVersionProvider.getVersion())
            .build()
    }

    private companion object {
        private const val MEDIATION_NETWORK = "vungle"
    }
}
