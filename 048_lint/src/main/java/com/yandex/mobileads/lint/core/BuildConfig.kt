/*
 * Gathers compile-time version strings and Maven coordinates for the ads SDK and AppMetrica, read
 * by lint code such as issue info providers.
 */
package com.yandex.mobileads.lint.core

/**
 * Build constants available to the Lint checks.
 */
internal object BuildConfig {
    const val YANDEX_NETWORK_VERSION = "7.4.0"
    const val YANDEX_NETWORK_MAX_VERSION = "8.0.0"
    const val YANDEX_NETWORK_GROUP_ID = "com.yandex.android"
    const val YANDEX_NETWORK_ARTIFACT_ID = "mobileads"

    const val APP_METRICA_VERSION = "6.0.0"
    const val APP_METRICA_MAX_VERSION = "7.0.0"
    const val APP_METRICA_GROUP_ID = "com.yandex.android"
    const val APP_METRICA_ARTIFACT_ID = "mobmetricalib"
}
