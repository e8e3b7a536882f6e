/*
 * Supplies the ad network version that this provider's version interval starts from.
 */
package com.yandex.mobileads.lint

object BuildConfig {
  const val AD_NETWORK_VERSION = "6.4.0"
}
