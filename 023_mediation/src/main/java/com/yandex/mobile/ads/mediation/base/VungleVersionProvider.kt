package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.VungleApiClient

/**
 * Provider of Vungle SDK version
 */
internal class VungleVersionProvider {

    /**
     * Return actual network SDK version or "null" string if the version could not be obtained.
     */
    fun getVersion(): String =
        runCatching {
            // Takes the text before the first ";" and returns its second "/"-separated part, so
            // "a/b;c" gives "b". An exception, a missing part or a blank result yields "null".
            VungleApiClient.getHeaderUa().split(WRAPPER_DELIMITER).firstOrNull()?.let {
                it.split(PRODUCT_NAME_DELIMITER).getOrNull(1)
            }
        }
            .getOrNull()
            .takeUnless { it.isNullOrBlank() }
            ?: DEFAULT_VALUE

    private companion object {
        const val DEFAULT_VALUE = "null"
        const val WRAPPER_DELIMITER = ";"
        const val PRODUCT_NAME_DELIMITER = "/"
    }
}
