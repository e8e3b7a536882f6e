/*
 * Each invocation constructs a separate ChartboostSdkSession, and the object keeps no state
 * between calls.
 */
package com.yandex.mobile.ads.mediation.chartboost

/** Factory of [ChartboostSdkSession] instances. */
internal object SdkSessionFactory : () -> ChartboostSdkSession {

    override fun invoke(): ChartboostSdkSession {
        return ChartboostSdkSession()
    }
}
