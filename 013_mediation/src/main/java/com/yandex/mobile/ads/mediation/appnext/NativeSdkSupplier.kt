/*
 * Supplies a new AppnextSdkSession on each invocation.
 */
package com.yandex.mobile.ads.mediation.appnext

internal object NativeSdkSupplier : () -> AppnextSdkSession {
    override fun invoke(): AppnextSdkSession = AppnextSdkSession()
}
