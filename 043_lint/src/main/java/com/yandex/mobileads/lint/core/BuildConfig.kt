/*
 * Holds the ad network and AppMetrica version constants for the core package.
 */
package com.yandex.mobileads.lint.core

internal object BuildConfig {
    const val YANDEX_NETWORK_VERSION = "6.0.1"
    const val APP_METRICA_VERSION = "5.0.0"
}
