/*
 * Keeps weakly held load listeners for each placement key and delivers one load success or load
 * failure to them. A caller registers with addListener before starting a load. The first onLoaded
 * or onFailedToLoad for that key reaches every listener still alive and then drops the key, so
 * each registration gets at most one result. All map access uses one lock shared by every
 * instance, and listener callbacks run only after that lock is released.
 */
package com.yandex.mobile.ads.mediation.maticoo

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class AdListenerRegistry {

    /**
     * Weak references let a listener be garbage-collected without unregistering; removeListener
     * later prunes the cleared references.
     */
    private val listenersByKey = HashMap<String, MutableSet<WeakReference<LoadListener>>>()
    private val errorMapper = ErrorFactory()

    fun addListener(key: String, listener: LoadListener) {
        synchronized(LOCK) {
            var listeners = listenersByKey[key]
            if (listeners == null) {
                listeners = Collections.synchronizedSet(HashSet())
                listenersByKey[key] = listeners
            }
            listeners.add(WeakReference(listener))
        }
    }

    fun removeListener(key: String, listener: LoadListener) {
        synchronized(LOCK) {
            val listeners = listenersByKey[key] ?: return
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val ref = iterator.next()
                val value = ref.get()
                // Matching uses equals. The same pass also drops any reference whose target has
                // already been collected.
                if (value == null || value == listener) {
                    iterator.remove()
                }
            }
        }
    }

    fun onLoaded(key: String) {
        // Live listeners are copied out under the lock and called after it is released, so
        // listener code never runs while the lock is held.
        val callbacks = ArrayList<LoadListener>()
        synchronized(LOCK) {
            val listeners = listenersByKey[key]
            if (listeners != null) {
                for (ref in ArrayList(listeners)) {
                    val value = ref.get()
                    if (value != null) callbacks.add(value)
                }
                // Removing the key ends the registrations, so a second result for the same key
                // reaches no one until listeners are added again.
                listenersByKey.remove(key)
            }
        }
        for (listener in callbacks) {
            listener.onLoaded(key)
        }
    }

    fun onFailedToLoad(key: String, code: Int, message: String) {
        val callbacks = ArrayList<LoadListener>()
        synchronized(LOCK) {
            val listeners = listenersByKey[key]
            if (listeners != null) {
                for (ref in ArrayList(listeners)) {
                    val value = ref.get()
                    if (value != null) callbacks.add(value)
                }
                listenersByKey.remove(key)
            }
        }
        // The error is built once and the same instance goes to every listener.
        val error = errorMapper.createError(code, message)
        for (listener in callbacks) {
            listener.onFailedToLoad(key, error)
        }
    }

    companion object {
        /**
         * Lives in the companion object, so separate registry instances also serialize against
         * each other.
         */
        private val LOCK = Any()
    }
}
