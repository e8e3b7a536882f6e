/*
 * Supplies a new DtAdSdk on every call, usable as a plain factory function.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

internal object DtSdkFactory : () -> DtAdSdk {

    override fun invoke(): DtAdSdk = DtAdSdk()
}
