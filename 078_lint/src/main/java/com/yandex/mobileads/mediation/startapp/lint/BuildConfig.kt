package com.yandex.mobileads.mediation.startapp.lint

/**
 * Contains build config constants.
 */
internal object BuildConfig {
    /**
     * Lower bound of the checked interval; the upper bound is also derived from it.
     */
    const val AD_NETWORK_VERSION: String = "4.11.0"
}
