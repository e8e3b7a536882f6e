/*
 * A singleton function object whose invoke builds a new PangleSdkConfig on every call.
 */
package com.yandex.mobile.ads.mediation.pangle

internal object ConfigProvider : () -> PangleSdkConfig {
    override fun invoke(): PangleSdkConfig = PangleSdkConfig()
}
