/*
 * Holds the bundled ad network version string read by VungleIssueInfoProvider.
 */
package com.yandex.mobileads.mediation.vungle.lint

internal object BuildConfig {
    const val AD_NETWORK_VERSION = "6.12.1"
}
