/*
 * The same weak per-key registry as the generic one, but fixed to native ad listener adapters. It
 * offers only register and unregister and dispatches no events itself.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class WeakNativeAdListenerRegistry {
    
    public final ConcurrentHashMap<String, Set<WeakReference<NativeAdListenerAdapter>>> listenersByKey = new ConcurrentHashMap<>();

    public final void register(String key, NativeAdListenerAdapter listener) {
        ConcurrentHashMap<String, Set<WeakReference<NativeAdListenerAdapter>>> map = this.listenersByKey;
        WeakReference<NativeAdListenerAdapter> reference = new WeakReference<>(listener);
        // The set is created inside compute, so two first registrations for one key cannot each
        // create a set and lose one of them.
        map.compute(key, (k, current) -> {
            Set<WeakReference<NativeAdListenerAdapter>> target = current != null ? current : ConcurrentHashMap.newKeySet();
            target.add(reference);
            return target;
        });
    }

    public final void unregister(String key, NativeAdListenerAdapter listener) {
        ConcurrentHashMap<String, Set<WeakReference<NativeAdListenerAdapter>>> map = this.listenersByKey;
        Set<WeakReference<NativeAdListenerAdapter>> listenerSet = map.get(key);
        if (listenerSet != null) {
            ListenerMatcher matcher = new ListenerMatcher(listener);
            listenerSet.removeIf(element -> matches(matcher, element));
        }
        // An emptied set is dropped from the map, so the next register for that key starts a new
        // set.
        map.computeIfPresent(key, (k, currentSet) -> currentSet.isEmpty() ? null : currentSet);
    }

    public static final boolean matches(Function1 predicate, Object obj) {
        return (Boolean) predicate.invoke(obj);
    }
}
