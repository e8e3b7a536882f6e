/*
 * Keeps, for each string key, a set of weakly referenced load listeners. An event can then reach
 * every listener waiting on that key without keeping those listeners alive. register adds an
 * entry, and unregister removes one and also drops a key whose set becomes empty. onShowFailed
 * takes a whole key out of the map and notifies its listeners that are still alive.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class WeakListenerRegistry<T extends LoadListener> {
    
    public final ConcurrentHashMap<String, Set<WeakReference<T>>> listenersByKey = new ConcurrentHashMap<>();

    public final void register(String key, T listener) {
        ConcurrentHashMap<String, Set<WeakReference<T>>> map = this.listenersByKey;
        WeakReference<T> reference = new WeakReference<>(listener);
        // compute runs atomically for its key, so concurrent registrations share one set instead
        // of replacing each other. Registering the same listener twice stores two references,
        // because each new WeakReference is a separate object.
        map.compute(key, (k, current) -> {
            Set<WeakReference<T>> target = current != null ? current : ConcurrentHashMap.newKeySet();
            target.add(reference);
            return target;
        });
    }

    public final void unregister(String key, T listener) {
        ConcurrentHashMap<String, Set<WeakReference<T>>> map = this.listenersByKey;
        Set<WeakReference<T>> listenerSet = map.get(key);
        if (listenerSet != null) {
            ListenerMatcher matcher = new ListenerMatcher(listener);
            listenerSet.removeIf(element -> matches(matcher, element));
        }
        // A key whose set is now empty is removed. References whose listeners were collected still
        // count, so they keep the key in place.
        map.computeIfPresent(key, (k, currentSet) -> currentSet.isEmpty() ? null : currentSet);
    }

    /**
     * A failed show reaches the key's listeners through their load-failure path, and they are
     * dropped.
     */
    public final void onShowFailed(String key, int code, String message) {
        // The key's set is removed first, so each failure reaches a set of listeners only once,
        // and later registrations for that key are not notified.
        Set<WeakReference<T>> listenerSet = this.listenersByKey.remove(key);
        if (listenerSet != null) {
            MediatedAdRequestError error = new ErrorFactory().createError(code, message);
            for (WeakReference<T> reference : listenerSet) {
                // Listeners that have already been collected return null and are skipped.
                T listener = reference.get();
                if (listener != null) {
                    listener.onFailedToLoad(key, error);
                }
            }
        }
    }

    public static final boolean matches(Function1 predicate, Object obj) {
        return (Boolean) predicate.invoke(obj);
    }
}
