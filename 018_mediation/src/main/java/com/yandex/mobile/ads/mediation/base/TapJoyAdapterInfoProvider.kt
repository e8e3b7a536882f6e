/*
 * Describes the Tapjoy adapter to the mediation host: its build version, the network name
 * "tapjoy", and the Tapjoy SDK version.
 */
package com.yandex.mobile.ads.mediation.base

import com.tapjoy.Tapjoy
import com.yandex.mobile.ads.mediation.tapjoy.BuildConfig

class TapJoyAdapterInfoProvider {

    fun getAdapterInfo(): MediatedAdapterInfo {
        // Any throwable from the SDK call becomes null, and a null or blank version is reported as
        // the text "null".
        val sdkVersion = runCatching { Tapjoy.getVersion() }.getOrNull()
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion(BuildConfig.VERSION_NAME)
            .setNetworkName("tapjoy")
            .setNetworkSdkVersion(if (sdkVersion.isNullOrBlank()) "null" else sdkVersion)
            .build()
    }
}
