/*
 * Shared constants giving group and artifact coordinates plus a minimum and a maximum version
 * string for each of two SDK artifacts.
 */
package com.yandex.mobileads.lint.core

object BuildConfig {
    const val YANDEX_NETWORK_VERSION = "7.1.0"
    /**
     * Here the maximum is the next major release after the minimum above.
     */
    const val YANDEX_NETWORK_MAX_VERSION = "8.0.0"
    const val YANDEX_NETWORK_GROUP_ID = "com.yandex.android"
    const val YANDEX_NETWORK_ARTIFACT_ID = "mobileads"

    const val APP_METRICA_VERSION = "6.0.0"
    const val APP_METRICA_MAX_VERSION = "7.0.0"
    const val APP_METRICA_GROUP_ID = "com.yandex.android"
    const val APP_METRICA_ARTIFACT_ID = "mobmetricalib"
}
