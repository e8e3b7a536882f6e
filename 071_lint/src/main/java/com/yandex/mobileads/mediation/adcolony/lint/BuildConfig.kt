/*
 * Holds the AdColony SDK version that the lint check uses as its lower bound.
 */
package com.yandex.mobileads.mediation.adcolony.lint

internal object BuildConfig {
    const val AD_NETWORK_VERSION = "4.8.0"
}
