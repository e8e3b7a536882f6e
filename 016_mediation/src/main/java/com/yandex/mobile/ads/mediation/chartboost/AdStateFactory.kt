/*
 * Returns a new NetworkConfig per call, serving as a () -> NetworkConfig.
 */
package com.yandex.mobile.ads.mediation.chartboost

/** Factory of network configurations. */
internal object AdStateFactory : () -> NetworkConfig {

    override fun invoke(): NetworkConfig {
        return NetworkConfig()
    }
}
