/*
 * Holds the pinned version, used by the provider as the interval's lower bound.
 */
package com.yandex.mobileads.mediation.admob.lint

object BuildConfig {
    const val AD_NETWORK_VERSION = "22.1.0"
}
