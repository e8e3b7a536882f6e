/*
 * Holds the ad network SDK version used to derive the accepted dependency version range.
 */
package com.yandex.mobileads.mediation.mytarget.lint

object BuildConfig {
    const val AD_NETWORK_VERSION = "5.17.0"
}
