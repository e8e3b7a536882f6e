/*
 * Supplies the ad network version that the lint issue uses as its minimum.
 */
package com.yandex.mobileads.mediation.mintegral.lint

internal object BuildConfig {
    const val AD_NETWORK_VERSION: String = "16.4.71"
}
