package com.yandex.mobile.ads.mediation.unityads

import com.unity3d.ads.UnityAds
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.HashSet

/**
 * Controller responsible for managing Unity Ads placement loading and listener coordination.
 *
 * This controller handles loading Unity Ads placements through the [UnityAdsLoader] and
 * manages listener registration and cleanup for ad lifecycle events.
 *
 * ## Key Features
 * - Placement loading through [UnityAdsLoader.load]
 * - Listener storage with weak references
 * - Support check and error handling for unsupported devices
 *
 * ## Thread Safety
 * Listener collections are guarded by the storage lock and use synchronized sets.
 */
class UnityAdsController(
    val wrapper: UnityAdsLoader,
    @JvmField val listenerStorage: ListenerStorage,
) {

    /**
     * Thread-safe set of placement IDs that have been successfully loaded.
     * Used to check if an ad is ready to show.
     */
    @JvmField val loadedPlacements: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    /**
     * Internal listener for Unity Ads load callbacks.
     * Monitors load events for all placements.
     */
    val loadListener = UnityAdsListenerHolder(this)

    /**
     * Loads a Unity Ads placement and registers listener with weak reference.
     *
     * If Unity Ads is not supported on the device, reports failure to all registered listeners.
     *
     * @param placementId The Unity Ads placement ID to load.
     * @param listener The [PlacementListener] with load and show callbacks.
     */
    fun loadPlacement(placementId: String, listener: PlacementListener) {
        // The per-placement set is created under the storage lock, so two concurrent loads of one
        // placement share a set instead of one replacing the other.
        synchronized(listenerStorage.lock) {
            val listeners = listenerStorage.listenersByPlacement[placementId]
                ?: Collections.synchronizedSet(HashSet<WeakReference<PlacementListener>>())
                    .also { listenerStorage.listenersByPlacement[placementId] = it }
            // Only a weak reference is kept. A listener nothing else holds strongly can be
            // collected and is then skipped.
            listeners.add(WeakReference(listener))
        }
        // Registration happens before this check so that an unsupported device can still report to
        // the new listener.
        if (!UnityAds.isSupported()) {
            // This removes every listener of the placement, so all pending requests for it fail,
            // not only this one.
            loadListener.controller.listenerStorage.removeListeners(placementId).forEach {
                it.onUnityAdsNotSupported()
            }
        } else {
            wrapper.load(placementId, loadListener)
        }
    }

    /**
     * Removes a listener from the controller.
     *
     * Forgets the loaded state of the placement and removes the given listener, as well as
     * listeners that were already garbage collected, from storage.
     *
     * @param placementId The Unity Ads placement ID.
     * @param listener The listener to remove.
     */
    fun removeListener(placementId: String, listener: PlacementListener) {
        // The loaded mark is per placement, not per listener, so removing one listener also makes
        // the placement unloaded for any other listener of it.
        loadedPlacements.remove(placementId)
        synchronized(listenerStorage.lock) {
            listenerStorage.listenersByPlacement[placementId]?.let { placements ->
                var index = 0
                // The size is re-read on each pass, and the index advances only when nothing was
                // removed at it, since a removal shifts the later elements.
                while (index < placements.size) {
                    val next = placements.elementAt(index)
                    val inner = next.get()
                    if (inner == null || inner == listener) {
                        placements.remove(next)
                    } else {
                        ++index
                    }
                }
            }
        }
    }
}
