/*
 * Exposes a single compile-time string constant through a singleton object.
 */
package com.yandex.mobileads.lint

object BuildConfig {
    /**
     * Being const, the value is inlined into each caller when compiled.
     */
    const val AD_NETWORK_VERSION = "5.10.0"
}
