/*
 * Holds the Yandex network and AppMetrica version strings as compile-time constants.
 */
package com.yandex.mobileads.lint.core

object BuildConfig {
  const val YANDEX_NETWORK_VERSION = "6.4.0"
  const val APP_METRICA_VERSION = "6.0.0"
}
