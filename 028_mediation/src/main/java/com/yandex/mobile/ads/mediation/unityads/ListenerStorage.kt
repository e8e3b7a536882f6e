package com.yandex.mobile.ads.mediation.unityads

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Storage for Unity Ads placement listeners held by weak references.
 *
 * Listeners are referenced weakly so that they can be garbage collected when no longer
 * referenced by the mediation framework.
 *
 * ## Listener Lifecycle
 * 1. **Register**: Listener is added with weak reference
 * 2. **Use**: Listener receives Unity Ads callbacks
 * 3. **Cleanup**: Weak reference prevents leaks when adapter releases listener
 * 4. **Drain**: All listeners can be drained at once on load timeout
 *
 * ## Thread Safety
 * All methods use [synchronized] blocks on the internal lock object for thread-safe
 * access to listener collections.
 */
class ListenerStorage {

    /**
     * Map of placement ID to weak references of its listeners, guarded by [lock].
     */
    val listenersByPlacement = HashMap<String, MutableSet<WeakReference<PlacementListener>>>()

    /**
     * Lock object for synchronization of all listener operations.
     */
    val lock = Any()

    /**
     * Drains all listeners from storage.
     *
     * Used by the load timeout to report a load failure to all registered listeners. It:
     * - Resolves weak references to the listeners
     * - Drops garbage collected listeners and placements left without listeners
     * - Clears the storage
     *
     * @return Map of placement ID to set of strong-referenced listeners.
     */
    fun drainListeners(): LinkedHashMap<String, Set<PlacementListener>> = synchronized(lock) {
        // The snapshot and the clear happen under one lock, so a listener registered concurrently
        // lands either in this snapshot or in storage for later, never lost.
        return@synchronized listenersByPlacement.snapshotListeners().also {
            listenersByPlacement.clear()
        }
    }

    /**
     * Removes and returns all listeners for a specific placement.
     *
     * Used when Unity Ads is not supported to notify the placement's listeners.
     *
     * @param placementId The Unity Ads placement ID.
     * @return Set of strong-referenced listeners that were registered for this placement.
     */
    fun removeListeners(placementId: String): Set<PlacementListener> = synchronized(lock) {
        // Collected listeners are dropped. An unknown placement gives an empty set, and an
        // existing entry is removed even if all of its listeners were collected.
        listenersByPlacement.remove(placementId)?.mapNotNull { it.get() }?.toSet() ?: emptySet()
    }

    companion object {

        /**
         * Converts weak-referenced listener storage to a strong-referenced snapshot.
         *
         * @receiver Map of placement ID to weak-referenced listener set.
         * @return Map of placement ID to strong-referenced listener set, with empty sets removed.
         */
        private fun HashMap<String, MutableSet<WeakReference<PlacementListener>>>.snapshotListeners(
        ): LinkedHashMap<String, Set<PlacementListener>> {
            // Example: a holding [L1, a collected ref] and b holding only a collected ref becomes
            // a holding [L1], with b left out. mapValues builds a new map, so clearing the source
            // afterwards leaves the result intact.
            return mapValues { (_, listeners) ->
                listeners.mapNotNull { it.get() }.toSet ()
            }.filterTo(LinkedHashMap()) { it.value.isNotEmpty() }
        }
    }
}
