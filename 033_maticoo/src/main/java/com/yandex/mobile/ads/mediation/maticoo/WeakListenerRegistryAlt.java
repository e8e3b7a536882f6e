package com.yandex.mobile.ads.mediation.maticoo;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Same weak, per-key registry as the interstitial one, but for native ad load listeners.
 */
public final class WeakListenerRegistryAlt {
    
    public final ConcurrentHashMap<String, Set<WeakReference<NativeAdLoadListener>>> listenersByKey = new ConcurrentHashMap<>();

    public final void register(String key, NativeAdLoadListener listener) {
        ConcurrentHashMap<String, Set<WeakReference<NativeAdLoadListener>>> map = this.listenersByKey;
        Set<WeakReference<NativeAdLoadListener>> listenerSet = (Set) map.get(key);
        if (listenerSet == null) {
            listenerSet = ConcurrentHashMap.newKeySet();
            // Another thread may have stored a set since the get. putIfAbsent keeps the set that
            // won, so this registration is not lost.
            Set<WeakReference<NativeAdLoadListener>> existing = (Set) map.putIfAbsent(key, listenerSet);
            listenerSet = existing == null ? listenerSet : existing;
        }
        listenerSet.add(new WeakReference<>(listener));
    }

    public final void unregister(String key, NativeAdLoadListener listener) {
        ConcurrentHashMap<String, Set<WeakReference<NativeAdLoadListener>>> map = this.listenersByKey;
        Set<WeakReference<NativeAdLoadListener>> listenerSet = map.get(key);
        if (listenerSet != null) {
            NativeAdListenerMatcher matcher = new NativeAdListenerMatcher(listener);
            // Removes every weak reference that the matcher accepts for this listener.
            listenerSet.removeIf(element -> matches(matcher, element));
        }
        // Drops the key once its set is empty, so unused keys do not accumulate.
        Set<WeakReference<NativeAdLoadListener>> currentSet = map.get(key);
        if (currentSet != null && currentSet.isEmpty()) {
            map.remove(key);
        }
    }

    public static final boolean matches(Function1 predicate, Object obj) {
        return (Boolean) predicate.invoke(obj);
    }
}
