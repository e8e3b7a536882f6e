package com.yandex.mobile.ads.mediation.unityads

/**
 * Factory for creating [ListenerStorage] instances.
 *
 * Provides a centralized location for creating listener storage instances that manage placement listeners
 * with weak references.
 */
object ListenerStorageFactory {

    /**
     * Creates a [ListenerStorage] instance.
     *
     * @return A new [ListenerStorage] instance for managing placement listeners.
     */
    val instance: () -> ListenerStorage = { ListenerStorage() }
}
