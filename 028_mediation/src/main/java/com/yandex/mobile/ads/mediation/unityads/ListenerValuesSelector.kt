package com.yandex.mobile.ads.mediation.unityads

/**
 * Selects the listeners of one placement entry.
 */
object ListenerValuesSelector : (Map.Entry<String, Set<PlacementListener>>) -> Iterable<PlacementListener> {
    override fun invoke(entry: Map.Entry<String, Set<PlacementListener>>): Iterable<PlacementListener> = entry.value
}
