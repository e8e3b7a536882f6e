/*
 * Exposes the ad network version as a compile-time constant, visible only within this module.
 */
package com.yandex.mobileads.lint

internal object BuildConfig {
    const val AD_NETWORK_VERSION = "5.6.0"
}
