/*
 * Holds the ad network version that the lint provider uses as its lower bound.
 */
package com.yandex.mobileads.mediation.pangle.lint

object BuildConfig {
    const val AD_NETWORK_VERSION = "5.3.0.4"
}
