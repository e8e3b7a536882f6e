/*
 * Holds the ad network version the Tapjoy lint check uses as its minimum.
 */
package com.yandex.mobileads.mediation.tapjoy.lint

internal object BuildConfig {
    const val AD_NETWORK_VERSION = "13.0.1"
}
