/*
 * Keeps, for each instance id, a set of weakly held banner event listeners, and sends shown,
 * clicked and left-application events to the listeners that are still alive for that id. The map
 * and its sets are concurrent collections, so adds, removals and dispatch can run on different
 * threads. Because listeners are held only weakly, a listener that has been collected is skipped
 * during dispatch. Its cleared reference stays in the set until removal.
 */
package com.yandex.mobile.ads.mediation.ironsource

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

internal class BannerEventDispatcher {

    private val listenersByInstance =
        ConcurrentHashMap<String, MutableSet<WeakReference<BannerAdEventListener>>>()

    fun addListener(instanceId: String, eventListener: BannerAdEventListener) {
        // compute runs atomically per key, so two concurrent adds for one id share one set and
        // neither add is lost.
        listenersByInstance.compute(instanceId) { _, existing ->
            val listeners = existing ?: ConcurrentHashMap.newKeySet<WeakReference<BannerAdEventListener>>()
            // WeakReference compares by identity, so adding the same listener twice stores two
            // entries.
            listeners.add(WeakReference(eventListener))
            listeners
        }
    }

    fun removeListener(instanceId: String, eventListener: BannerAdEventListener) {
        val listeners = listenersByInstance[instanceId]
        if (listeners != null) {
            // Matches by referent, so every entry for this listener is removed, duplicates
            // included. Cleared entries never equal a live listener and stay.
            val isSameListener: (WeakReference<BannerAdEventListener>) -> Boolean =
                { it.get() == eventListener }
            listeners.removeIf(isSameListener)
        }
        // Returning null from computeIfPresent drops the key. If another add has just refilled the
        // set, the set is kept.
        listenersByInstance.computeIfPresent(instanceId) { _, remaining ->
            if (remaining.isEmpty()) null else remaining
        }
    }

    fun notifyBannerAdShown(instanceId: String) {
        // An unknown id is a no-op.
        listenersByInstance[instanceId]?.forEach { listenerRef ->
            listenerRef.get()?.onBannerAdShown(instanceId)
        }
    }

    fun notifyBannerAdClicked(instanceId: String) {
        listenersByInstance[instanceId]?.forEach { listenerRef ->
            listenerRef.get()?.onBannerAdClicked(instanceId)
        }
    }

    fun notifyBannerAdLeftApplication(instanceId: String) {
        listenersByInstance[instanceId]?.forEach { listenerRef ->
            listenerRef.get()?.onBannerAdLeftApplication(instanceId)
        }
    }
}
