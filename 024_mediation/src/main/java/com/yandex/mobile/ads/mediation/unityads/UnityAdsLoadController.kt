/*
 * Tracks which placements have loaded and routes SDK load callbacks to listeners registered per
 * placement id. addListener registers a listener and requests a load with the shared callback.
 * Each callback takes the listeners for its placement from the registry and notifies them.
 * notifyListenersNotReady drains the whole registry and tells every listener that its placement is
 * not ready.
 */
package com.yandex.mobile.ads.mediation.unityads

import java.util.Collections

internal class UnityAdsLoadController(
    private val unityAdsLoader: UnityAdsLoader,
    private val unityLoadListenerStore: WeakListenerRegistry<LoadListener>
) {

    /**
     * Wrapped with Collections.synchronizedSet, so adds from SDK callbacks and lookups or removals
     * from controllers each run as single synchronized operations.
     */
    private val loadedPlacements: MutableSet<String> =
        Collections.synchronizedSet(HashSet())

    fun isPlacementLoaded(placementId: String): Boolean {
        return loadedPlacements.contains(placementId)
    }

    fun addListener(placementId: String, listener: LoadListener) {
        unityLoadListenerStore.addListener(placementId, listener)
        unityAdsLoader.loadAd(placementId, callback)
    }

    /**
     * Forgets the loaded state for the whole placement id, not just for this listener.
     */
    fun removeListener(placementId: String, listener: LoadListener) {
        loadedPlacements.remove(placementId)
        unityLoadListenerStore.removeListener(placementId, listener)
    }

    /**
     * Each listener is given the id it was registered under, which the placement listeners compare
     * with their own before reporting a show failure.
     */
    fun notifyListenersNotReady() {
        for ((key, value) in unityLoadListenerStore.takeAllListeners()) {
            for (listener in value) {
                listener.onPlacementNotReady(key)
            }
        }
    }

    private val callback = object : UnityAdsLoadHelper.UnityAdsLoadCallback {
        override fun onPlacementUnsupported(placementId: String) {
            val listeners = unityLoadListenerStore.takeListeners(placementId)
            for (listener in listeners) {
                listener.onUnsupported()
            }
        }

        override fun onUnityAdsAdLoaded(placementId: String?) {
            // A loaded callback without an id is ignored entirely: nothing is marked as loaded and
            // no listener is told.
            if (placementId == null) return
            loadedPlacements.add(placementId)
            val listeners = unityLoadListenerStore.takeListeners(placementId)
            for (listener in listeners) {
                listener.onUnityAdsAdLoaded(placementId)
            }
        }

        // An error reaches only the listeners of the reported placement, and errorCode is not
        // passed on.
        override fun onLoadError(errorCode: Int?, placementId: String?, message: String?) {
            val listeners = placementId?.let { unityLoadListenerStore.takeListeners(it) } ?: emptySet()
            for (listener in listeners) {
                listener.onError(placementId, message)
            }
        }
    }

    interface LoadListener {
        fun onUnsupported()
        fun onUnityAdsAdLoaded(placementId: String?)
        fun onPlacementNotReady(placementId: String)
        fun onError(placementId: String?, message: String?)
    }

}
