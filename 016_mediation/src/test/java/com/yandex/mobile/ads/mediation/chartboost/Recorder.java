/*
 * Wraps any listener interface in a dynamic proxy that appends each call's method name, and its
 * first argument or null when there are none, to two parallel lists. Methods declared on Object
 * are not recorded, and equals compares identity.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A listener of any interface that records each call as "name" or "name:firstArgument". */
final class Recorder {
    final List<String> calls = new ArrayList<>();
    final List<Object> arguments = new ArrayList<>();

    <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
            }
            calls.add(method.getName());
            arguments.add(args == null ? null : args[0]);
            return null;
        }));
    }
}
