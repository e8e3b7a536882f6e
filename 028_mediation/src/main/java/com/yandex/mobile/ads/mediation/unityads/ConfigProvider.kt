package com.yandex.mobile.ads.mediation.unityads

/**
 * Builds the SDK configuration for [AdDependencies].
 */
object ConfigProvider : () -> UnityAdsConfig {
    override fun invoke(): UnityAdsConfig = UnityAdsConfig()
}
