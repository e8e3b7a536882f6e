/*
 * Exposes the ad network version as a single compile-time string constant.
 */
package com.yandex.mobileads.lint

object BuildConfig {
    /**
     * Being const, this value is inlined into callers when they compile.
     */
    const val AD_NETWORK_VERSION: String = "6.4.1"
}
