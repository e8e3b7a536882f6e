package com.yandex.mobile.ads.mediation.pangle

object PangleSdkClientFactory : () -> PangleSdkClient {
    /**
     * Builds a new client on every call; nothing is cached here.
     */
    override fun invoke(): PangleSdkClient {
        return PangleSdkClient()
    }
}
