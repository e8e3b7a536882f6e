/*
 * Reads the Pangle SDK version, returning null if the call throws or yields a blank string.
 */
package com.yandex.mobile.ads.mediation.base

import com.bytedance.sdk.openadsdk.api.init.PAGSdk

internal class PangleVersionProvider {

    fun getVersion(): String? {
        return runCatching { PAGSdk.getSDKVersion() }
            .getOrNull()
            .takeIf { !it.isNullOrBlank() }
    }
}
