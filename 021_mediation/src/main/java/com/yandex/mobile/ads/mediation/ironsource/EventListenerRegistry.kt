/*
 * Keeps a concurrent set of weakly held interstitial event listeners for each instance id and
 * sends open, close and click events to those still reachable. The registry does not keep
 * listeners alive, so callers must hold their own strong reference.
 */
package com.yandex.mobile.ads.mediation.ironsource

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class EventListenerRegistry {

    private val listeners = ConcurrentHashMap<String, MutableSet<WeakReference<InterstitialListener>>>()

    fun addListener(instanceId: String, eventListener: InterstitialListener) {
        // compute reuses the set already stored for the id, so repeated adds for one instance
        // share one set.
        listeners.compute(instanceId) { _, set ->
            (set ?: ConcurrentHashMap.newKeySet()).apply { add(WeakReference(eventListener)) }
        }
    }

    fun removeListener(instanceId: String, eventListener: InterstitialListener) {
        listeners[instanceId]?.run {
            // Entries are matched by equals on the referent.
            removeIf { it.get() == eventListener }
        }
        // Removes the id's entry once its set is empty, so the map does not keep empty sets.
        listeners.computeIfPresent(instanceId) { _, set ->
            if (set.isEmpty()) null else set
        }
    }

    fun notifyAdOpened(instanceId: String) {
        listeners[instanceId]?.forEach { ref ->
            ref.get()?.onInterstitialAdOpened(instanceId)
        }
    }

    fun notifyAdClosed(instanceId: String) {
        // remove detaches the whole set before dispatch, so each close is delivered once and later
        // events for that id find no listeners.
        listeners.remove(instanceId)?.forEach { ref ->
            ref.get()?.onInterstitialAdClosed(instanceId)
        }
    }

    fun notifyAdClicked(instanceId: String) {
        listeners[instanceId]?.forEach { ref ->
            ref.get()?.onInterstitialAdClicked(instanceId)
        }
    }
}
