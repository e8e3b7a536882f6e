/*
 * Supplies a new InterstitialConfig on each invocation.
 */
package com.yandex.mobile.ads.mediation.appnext

internal object InterstitialSdkSupplier : () -> InterstitialConfig {
    override fun invoke(): InterstitialConfig = InterstitialConfig()
}
