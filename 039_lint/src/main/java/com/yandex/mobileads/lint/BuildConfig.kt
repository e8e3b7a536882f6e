/*
 * Holds the ad network SDK version string, read as a lint interval's lower bound.
 */
package com.yandex.mobileads.lint

object BuildConfig {
    const val AD_NETWORK_VERSION = "6.2.0"
}
