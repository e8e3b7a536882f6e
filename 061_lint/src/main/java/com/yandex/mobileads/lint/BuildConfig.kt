/*
 * Holds one compile-time string constant, read through the BuildConfig object.
 */
package com.yandex.mobileads.lint

object BuildConfig {
    /**
     * As a const val, it is inlined into callers, so changing it requires recompiling them.
     */
    const val AD_NETWORK_VERSION = "5.7.0"
}
