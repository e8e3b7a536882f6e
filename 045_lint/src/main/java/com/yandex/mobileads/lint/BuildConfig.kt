package com.yandex.mobileads.lint

/**
 * AD_NETWORK_VERSION is the lower bound of the mobileads version interval check.
 */
internal object BuildConfig {

    /*
     * Version of ad network. Note that this version should point to min required version of
     * com.yandex.android:mobileads.
     */
    const val AD_NETWORK_VERSION = "5.8.0"
}
