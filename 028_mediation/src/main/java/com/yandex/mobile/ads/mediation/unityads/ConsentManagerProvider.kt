package com.yandex.mobile.ads.mediation.unityads

/**
 * Builds the consent manager for [AdDependencies].
 */
object ConsentManagerProvider : () -> ConsentManager {
    override fun invoke(): ConsentManager = ConsentManager()
}
