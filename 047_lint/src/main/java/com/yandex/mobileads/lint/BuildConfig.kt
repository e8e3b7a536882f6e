/*
 * Holds one compile-time constant giving the ad network version string.
 */
package com.yandex.mobileads.lint

object BuildConfig {
    const val AD_NETWORK_VERSION = "5.5.1"
}
