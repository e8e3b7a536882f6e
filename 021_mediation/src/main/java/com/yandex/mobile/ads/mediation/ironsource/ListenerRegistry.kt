/*
 * Keeps weakly referenced load listeners for each instance id and notifies them once, when that
 * instance loads or fails. Each notification snapshots the live listeners and removes the whole
 * entry under the lock, then calls the listeners outside it. Listeners must therefore register
 * again for the next load.
 */
package com.yandex.mobile.ads.mediation.ironsource

import java.lang.ref.WeakReference
import java.util.Collections

internal class ListenerRegistry {
    private val listenersByInstance =
        mutableMapOf<String, MutableSet<WeakReference<OnAdLoadListener>>>()
    private val errorFactory = ErrorFactory()

    companion object {
        // The lock lives in the companion object, so all registries share it and block one
        // another.
        private val lock = Any()
    }

    fun addListener(instanceId: String, listener: OnAdLoadListener) {
        synchronized(lock) {
            val listeners =
                listenersByInstance.getOrPut(instanceId) {
                    Collections.synchronizedSet(mutableSetOf<WeakReference<OnAdLoadListener>>())
                }
            // WeakReference does not override equals, so adding the same listener twice stores two
            // entries and that listener is notified twice.
            listeners.add(WeakReference(listener))
        }
    }

    fun removeListener(instanceId: String, listener: OnAdLoadListener) {
        synchronized(lock) {
            listenersByInstance[instanceId]?.let { listeners ->
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    val registered = iterator.next().get()
                    // Besides the given listener, entries whose referent has been collected are
                    // pruned here.
                    if (registered == null || registered == listener) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    fun notifyInstanceLoaded(instanceId: String) {
        val listeners = mutableListOf<OnAdLoadListener>()
        synchronized(lock) {
            listenersByInstance[instanceId]?.let { registered ->
                ArrayList(registered).forEach { ref ->
                    val listener = ref.get()
                    if (listener != null) {
                        listeners.add(listener)
                    }
                }
                listenersByInstance.remove(instanceId)
            }
        }

        listeners.forEach { it.onAdLoaded(instanceId) }
    }

    fun notifyInstanceFailed(instanceId: String, code: Int, message: String?) {
        val listeners = mutableListOf<OnAdLoadListener>()
        synchronized(lock) {
            listenersByInstance[instanceId]?.let { registered ->
                ArrayList(registered).forEach { ref ->
                    val listener = ref.get()
                    if (listener != null) {
                        listeners.add(listener)
                    }
                }
                listenersByInstance.remove(instanceId)
            }
        }

        // One error object is built and passed to every failed listener, even when no listeners
        // are left.
        val error = errorFactory.createError(code, message)
        listeners.forEach { it.onAdLoadFailed(instanceId, error) }
    }
}
