package com.yandex.mobile.ads.mediation.maticoo;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Same weak, per-key registry as the interstitial one, but for native ad load listeners.
 */
public final class WeakListenerRegistryAlt {
    
    public final ConcurrentHashMap<String, Set<WeakReference<NativeAdListenerAdapter>>> listenersByKey = new ConcurrentHashMap<>();

    public final void register(String key, NativeAdListenerAdapter listener) {
        ConcurrentHashMap<String, Set<WeakReference<NativeAdListenerAdapter>>> map = this.listenersByKey;
        Set<WeakReference<NativeAdListenerAdapter>> listenerSet = (Set) map.get(key);
        if (listenerSet == null) {
            listenerSet = ConcurrentHashMap.newKeySet();
            // Another thread may have stored a set since the get. putIfAbsent keeps the set that
            // won, so this registration is not lost.
            Set<WeakReference<NativeAdListenerAdapter>> existing = (Set) map.putIfAbsent(key, listenerSet);
            listenerSet = existing == null ? listenerSet : existing;
        }
        listenerSet.add(new WeakReference<>(listener));
    }

    public final void unregister(String key, NativeAdListenerAdapter listener) {
        ConcurrentHashMap<String, Set<WeakReference<NativeAdListenerAdapter>>> map = this.listenersByKey;
        Set<WeakReference<NativeAdListenerAdapter>> listenerSet = map.get(key);
        if (listenerSet != null) {
            ListenerMatcher matcher = new ListenerMatcher(listener);
            // Removes every weak reference that the matcher accepts for this listener.
            listenerSet.removeIf(element -> matches(matcher, element));
        }
        // Drops the key once its set is empty, so unused keys do not accumulate.
        Set<WeakReference<NativeAdListenerAdapter>> currentSet = map.get(key);
        if (currentSet != null && currentSet.isEmpty()) {
            map.remove(key);
        }
    }

    public static final boolean matches(Function1 predicate, Object obj) {
        return (Boolean) predicate.invoke(obj);
    }
}
