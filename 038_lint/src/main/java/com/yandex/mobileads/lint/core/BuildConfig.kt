/*
 * Holds two compile-time version strings; the interval issue provider reads the network one.
 */
package com.yandex.mobileads.lint.core

internal object BuildConfig {
    const val YANDEX_NETWORK_VERSION: String = "5.9.0"
    const val APP_METRICA_VERSION: String = "5.0.0"
}
