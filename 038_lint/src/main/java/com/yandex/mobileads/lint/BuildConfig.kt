/*
 * Holds the ad network SDK version as a compile-time string constant.
 */
package com.yandex.mobileads.lint

internal object BuildConfig {
    const val AD_NETWORK_VERSION: String = "5.9.0"
}
