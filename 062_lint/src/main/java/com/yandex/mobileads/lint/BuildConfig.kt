/*
 * Holds one compile-time string constant, which Kotlin inlines wherever it's used.
 */
package com.yandex.mobileads.lint

object BuildConfig {

    const val AD_NETWORK_VERSION = "6.0.0"
}
