/*
 * Holds the ad network version where the lint check's range begins.
 */
package com.yandex.mobileads.mediation.ironsource.lint

internal object BuildConfig {

    const val AD_NETWORK_VERSION = "7.3.1.1"
}
