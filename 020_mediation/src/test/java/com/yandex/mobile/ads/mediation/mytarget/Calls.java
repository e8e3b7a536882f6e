/*
 * Builds proxy listeners that log each call as a "name(args)" text in calls, with its first
 * argument at the same index in firstArgs.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Records the calls on a listener as "name(arg, ...)". */
public final class Calls {
    public final List<String> calls = new ArrayList<>();
    public final List<Object> firstArgs = new ArrayList<>();

    public <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Calls declared by Object are not logged; hashCode answers 0 and the others answer
            // false.
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("hashCode") ? 0 : false;
            String text = args == null ? "" : Arrays.toString(args);
            // Arrays.toString gives "[a, b]" and the brackets are stripped, so a call logs as
            // "onAdLoaded(view)", or as just the name when it has no arguments.
            calls.add(method.getName() + (args == null ? "" : "(" + text.substring(1, text.length() - 1) + ")"));
            firstArgs.add(args == null ? null : args[0]);
            return null;
        }));
    }

    public Object arg(String name) {
        // Returns the first argument of the earliest call whose text starts with the name, or null
        // when nothing matches.
        for (int i = 0; i < calls.size(); i++) if (calls.get(i).startsWith(name)) return firstArgs.get(i);
        return null;
    }
}
