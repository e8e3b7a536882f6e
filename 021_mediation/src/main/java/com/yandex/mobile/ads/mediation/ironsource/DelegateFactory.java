/*
 * Creates a new ListenerDelegate on each call, passing null to its constructor.
 */
package com.yandex.mobile.ads.mediation.ironsource;

public final class DelegateFactory {

    public static <T> ListenerDelegate<T> create() {
        return new ListenerDelegate<>(null);
    }
}
