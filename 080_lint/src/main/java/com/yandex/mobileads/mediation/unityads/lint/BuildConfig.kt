/*
 * Pins the ad network version used as the lower bound of the version check.
 */
package com.yandex.mobileads.mediation.unityads.lint

object BuildConfig {
    const val AD_NETWORK_VERSION = "4.7.1"
}
