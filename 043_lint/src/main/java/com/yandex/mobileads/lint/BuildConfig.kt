/*
 * Supplies the ad network version used as the interval issue's minimum version.
 */
package com.yandex.mobileads.lint

internal object BuildConfig {
    const val AD_NETWORK_VERSION = "6.0.1"
}
