package com.yandex.mobileads.lint

object BuildConfig {
    /**
     * Being const, this string is inlined into each caller at compile time.
     */
    const val AD_NETWORK_VERSION = "6.3.0"
}
