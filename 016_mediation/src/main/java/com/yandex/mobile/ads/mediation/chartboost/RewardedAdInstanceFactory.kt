package com.yandex.mobile.ads.mediation.chartboost

/** Factory of ad instances. */
internal class RewardedAdInstanceFactory : () -> ChartboostAdInstance {

    /**
     * Each call yields a separate ad instance; nothing is cached here.
     */
    override fun invoke(): ChartboostAdInstance {
        return ChartboostAdInstance()
    }

    /** Singleton. */
    internal companion object {
        val instance: RewardedAdInstanceFactory = RewardedAdInstanceFactory()
    }
}
