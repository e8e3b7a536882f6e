package com.yandex.mobileads.lint.core

/**
 * Separate from the outer BuildConfig, which the mobileads interval provider reads instead.
 */
internal object BuildConfig {
    /*
     * Version of yandex ad network modules.
     */
    const val YANDEX_NETWORK_VERSION = "5.8.0"

    /*
     * Version of appMetrica modules.
     */
    const val APP_METRICA_VERSION = "5.0.0"
}
