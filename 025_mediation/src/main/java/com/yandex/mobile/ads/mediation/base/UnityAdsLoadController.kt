/*
 * Serves as the Unity Ads load listener and routes each SDK load result to the adapter listeners
 * waiting on that placement. Listeners sit as weak references in per-placement sets inside a map
 * guarded by LOCK. Each result takes a snapshot of the relevant entries and removes them under the
 * lock, then calls the listeners outside it. A separate synchronized set records placements whose
 * ad loaded; isAdReady reads it and removeUnityAdsOnLoadListener clears it. An initialization
 * timeout fails every live listener across all placements with a not-ready error.
 */
package com.yandex.mobile.ads.mediation.base

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds.UnityAdsLoadError
import com.yandex.mobile.ads.common.AdRequestError
import java.lang.ref.WeakReference
import java.util.Collections

class UnityAdsLoadController(private val unityAdsErrorFactory: UnityAdsErrorFactory) :
    IUnityAdsLoadListener {
    companion object {
        private val LOCK = Any()
    }

    // Guarded by LOCK
    private val unityAdsOnAdLoadListeners: MutableMap<String, MutableSet<WeakReference<UnityAdsOnAdLoadListener>>> =
        HashMap()

    /**
     * This set is synchronized on its own rather than by LOCK, so isAdReady can read it without
     * taking LOCK.
     */
    private val placementsWithReadyAd: MutableSet<String> =
        Collections.synchronizedSet(HashSet())

    /**
     * Resolves the weak references in two passes: the first drops collected listeners in each
     * placement, and the second drops placements left with none. For example, {"a": [live], "b":
     * [cleared]} becomes {"a": {live}}. LinkedHashMap keeps the input order, and toSet collapses
     * equal listeners into one.
     */
    private fun getActualLoadListeners(loadListeners: Map<String, Set<WeakReference<UnityAdsOnAdLoadListener>>>)
            : Map<String, Set<UnityAdsOnAdLoadListener>> {
        val actualLoadListeners: MutableMap<String, Set<UnityAdsOnAdLoadListener>> = LinkedHashMap()
        for ((key, value) in loadListeners) {
            val listeners: MutableList<UnityAdsOnAdLoadListener> = ArrayList()
            for (listenerReference in value) {
                val listener = listenerReference.get()
                if (listener != null) {
                    listeners.add(listener)
                }
            }
            actualLoadListeners[key] = listeners.toSet()
        }
        val result: MutableMap<String, Set<UnityAdsOnAdLoadListener>> = LinkedHashMap()
        for ((key, value) in actualLoadListeners.entries) {
            if (!value.isEmpty()) {
                result[key] = value
            }
        }
        return result
    }

    fun addUnityAdsOnLoadListener(
        placementId: String,
        listener: UnityAdsOnAdLoadListener,
    ) {
        synchronized(LOCK) {
            var listeners = unityAdsOnAdLoadListeners[placementId]
            if (listeners == null) {
                // The first listener for a placement creates its set, and later listeners join it.
                // Adding the same listener twice stores two distinct references.
                listeners =
                    Collections.synchronizedSet(HashSet())
                unityAdsOnAdLoadListeners[placementId] = listeners
            }
            listeners?.add(WeakReference(listener))
        }
    }

    fun removeUnityAdsOnLoadListener(
        placementId: String,
        listener: UnityAdsOnAdLoadListener,
    ) {
        synchronized(LOCK) {
            // The ready flag is cleared even when no listener matches, so isAdReady for this
            // placement returns false after any removal.
            placementsWithReadyAd.remove(placementId)
            val listeners = unityAdsOnAdLoadListeners[placementId]
            if (listeners != null) {
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    val loadListener = iterator.next().get()
                    // References that were already collected are pruned in the same pass as the
                    // matching listener, which is found with equals.
                    if (loadListener == null || loadListener == listener) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    fun onInitializingTimeOut() {
        val actualLoadListeners: Map<String, Set<UnityAdsOnAdLoadListener>>
        synchronized(LOCK) {
            actualLoadListeners = getActualLoadListeners(unityAdsOnAdLoadListeners)
            // Every placement is cleared, and the errors are built and delivered after LOCK is
            // released.
            unityAdsOnAdLoadListeners.clear()
        }
        for ((key, value) in actualLoadListeners) {
            // One error is built per placement and shared by all its listeners.
            val notReadyError = unityAdsErrorFactory.createNotReadyError(key)
            for (unityAdsOnAdLoadListener in value) {
                unityAdsOnAdLoadListener.onAdFailedToLoad(notReadyError)
            }
        }
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        var copiedAdRequestListeners: Set<WeakReference<UnityAdsOnAdLoadListener>>? = null
        synchronized(LOCK) {
            if (placementId != null) {
                // The placement is marked ready even if no listener is registered for it.
                placementsWithReadyAd.add(placementId)
            }
            val listeners = unityAdsOnAdLoadListeners[placementId]
            if (listeners != null) {
                // Copying the set and removing the entry means each listener hears at most one
                // result; references collected meanwhile are skipped during the calls.
                copiedAdRequestListeners = HashSet(listeners)
                unityAdsOnAdLoadListeners.remove(placementId)
            }
        }
        if (copiedAdRequestListeners != null) {
            for (listenerReference in copiedAdRequestListeners!!) {
                val listener = listenerReference.get()
                listener?.onAdLoaded()
            }
        }
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAdsLoadError,
        message: String?,
    ) {
        val actualLoadListeners: Map<String, Set<UnityAdsOnAdLoadListener>>
        synchronized(LOCK) {
            // Only this placement's listeners are taken, and removed, and failed with one shared
            // error built from message.
            actualLoadListeners = getActualLoadListeners(unityAdsOnAdLoadListeners.filterKeys { it == placementId })
            unityAdsOnAdLoadListeners.remove(placementId)
        }
        val yandexError = unityAdsErrorFactory.createUnityAdsError(message)
        for ((_, listeners) in actualLoadListeners.entries) {
            for (listener in listeners) {
                listener.onAdFailedToLoad(yandexError)
            }
        }
    }

    fun isAdReady(placementId: String?): Boolean {
        // A null id never matches, because onUnityAdsAdLoaded adds only non-null ids.
        return placementsWithReadyAd.contains(placementId)
    }
}
