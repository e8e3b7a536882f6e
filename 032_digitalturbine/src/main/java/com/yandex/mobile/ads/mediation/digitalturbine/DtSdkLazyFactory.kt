package com.yandex.mobile.ads.mediation.digitalturbine

/**
 * Each invocation returns a fresh DtAdSdk; no instance is cached here.
 */
internal object DtSdkLazyFactory : () -> DtAdSdk {

    override fun invoke(): DtAdSdk = DtAdSdk()
}
