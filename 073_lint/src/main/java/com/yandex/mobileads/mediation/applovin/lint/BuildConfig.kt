/*
 * Holds the AppLovin SDK version the issue provider uses as its minimum.
 */
package com.yandex.mobileads.mediation.applovin.lint

internal object BuildConfig {
    const val AD_NETWORK_VERSION: String = "11.10.1"
}
