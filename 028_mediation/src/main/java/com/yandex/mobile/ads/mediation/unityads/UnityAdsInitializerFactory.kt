package com.yandex.mobile.ads.mediation.unityads

import android.os.Handler
import android.os.Looper

/**
 * Factory for creating [UnityAdsInitializer] instances.
 *
 * The initializer uses a 60-second timeout whose callback runs on the main thread.
 * When the timeout fires, every pending placement listener is told that loading failed.
 */
object UnityAdsInitializerFactory {

    /**
     * Creates a [UnityAdsInitializer] instance with the default configuration.
     *
     * The initializer is configured with:
     * - 60-second timeout period
     * - Main thread execution for timeout callbacks
     * - A timeout callback that reports a load failure to all pending listeners
     */
    val instance: () -> UnityAdsInitializer = {
        val config = AdDependencies.config.value
        val handler = Handler(Looper.getMainLooper())
        val controller = AdDependencies.controller.value
        UnityAdsInitializer(config, handler, {
            // Draining empties the storage under its lock, so each pending listener hears of the
            // timeout at most once. Listeners already garbage collected and placements left with
            // no listeners are skipped.
            controller.listenerStorage.drainListeners().forEach { (placementId, listeners) ->
                listeners.forEach { it.onUnityAdsFailedToLoad(placementId) }
            }
        }, 60000L)
    }
}
