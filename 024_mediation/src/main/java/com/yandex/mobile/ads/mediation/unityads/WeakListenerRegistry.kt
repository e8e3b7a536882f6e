package com.yandex.mobile.ads.mediation.unityads

import androidx.annotation.GuardedBy
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * Registry for managing weak references to listener interfaces.
 *
 * Holds listeners by placementId using weak references to automatically clean up
 * listeners that have been garbage collected.
 */
internal class WeakListenerRegistry<T : Any> {

    /**
     * Every read and write of the listener map happens while holding this lock.
     */
    private val lock = Any()

    @GuardedBy("lock")
    private val listeners = hashMapOf<String, MutableSet<WeakReference<T>>>()

    /**
     * Adds a listener for the specified placementId.
     */
    fun addListener(placementId: String, listener: T) {
        synchronized(lock) {
            val listenerSet = listeners.getOrPut(placementId) {
                Collections.synchronizedSet(hashSetOf<WeakReference<T>>())
            }
            // Only a weak reference is kept, so registering does not keep the listener alive.
            // WeakReference compares by identity, so adding the same listener twice stores two
            // entries.
            listenerSet.add(WeakReference(listener))
        }
    }

    /**
     * Removes a specific listener for the given placementId.
     * Also removes any dead WeakReferences from the corresponding list.
     */
    fun removeListener(placementId: String, listener: T) {
        synchronized(lock) {
            // An unknown placement is a no-op. A placement whose set becomes empty keeps its map
            // entry until it is taken.
            val iterator = listeners[placementId]?.iterator() ?: return
            while (iterator.hasNext()) {
                val next = iterator.next()
                val nextListener = next.get()
                // Removes every entry equal to the listener, including duplicates, and prunes
                // references that were already cleared.
                if (nextListener == null || nextListener == listener) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Returns all listeners associated with each placementId and clears the registry.
     *
     * @return Map of placementId to the set of listeners that were registered for it.
     */
    fun takeAllListeners(): LinkedHashMap<String, Set<T>> = synchronized(lock) {
        // The snapshot is built before clearing, so listeners registered later land in a fresh
        // map.
        val listenersCopy = listeners.copyWithoutDeadRefs()
        listeners.clear()
        listenersCopy
    }

    /**
     * Returns all listeners associated with the given placementId
     * and clears listeners registered for this placement.
     *
     * @param placementId Placement identifier to filter listeners.
     * @return The set of listeners that were registered for the specified placementId.
     */
    fun takeListeners(placementId: String): Set<T> = synchronized(lock) {
        // Removes the whole placement entry. Cleared references are dropped, duplicates collapse
        // into one, and an unknown placement gives an empty set.
        val listeners = listeners.remove(placementId)
        listeners
            ?.mapNotNullTo(HashSet<T>()) { it.get() }
            ?: emptySet()
    }

    companion object {

        private fun <V : Any> HashMap<String, MutableSet<WeakReference<V>>>.copyWithoutDeadRefs(): LinkedHashMap<String, Set<V>> {

            val mapped = mapValues { (_, weakListeners) ->
                weakListeners.mapNotNull { it.get() }.toSet()
            }

            // Placements whose listeners were all collected are left out; for example {a:
            // [cleared], b: [x]} becomes {b: {x}}.
            return mapped.filterTo(LinkedHashMap<String, Set<V>>()) { (_, value) ->
                value.isNotEmpty()
            }
        }
    }
}
