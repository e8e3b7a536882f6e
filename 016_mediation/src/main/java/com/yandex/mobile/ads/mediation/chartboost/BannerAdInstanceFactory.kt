/*
 * Stateless singleton returning a new ChartboostAdInstance each call, so no instance is cached.
 */
package com.yandex.mobile.ads.mediation.chartboost

/** Factory of ad instances. */
internal object BannerAdInstanceFactory : () -> ChartboostAdInstance {

    override fun invoke(): ChartboostAdInstance {
        return ChartboostAdInstance()
    }
}
