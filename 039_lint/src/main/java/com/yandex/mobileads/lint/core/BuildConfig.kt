/*
 * Exposes two compile-time SDK version strings as constants on a singleton object.
 */
package com.yandex.mobileads.lint.core

object BuildConfig {
    const val YANDEX_NETWORK_VERSION = "6.2.0"
    const val APP_METRICA_VERSION = "6.0.0"
}
