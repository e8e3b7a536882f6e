/*
 * Test helper that builds a proxy for any listener interface. The proxy records each call's method
 * name and first argument, and keeps that argument for later inspection. Static helpers set up an
 * Activity and drain the main looper.
 */
package com.yandex.mobile.ads.mediation.google;

import android.app.Activity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Records the callbacks a host listener gets, as "name" or "name:argument". */
public final class Recorder {
    public final List<String> events = new ArrayList<>();
    public Object lastArgument;

    public <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // A call without arguments records just the method name and sets lastArgument to null.
            lastArgument = args == null ? null : args[0];
            events.add(method.getName() + (args == null ? "" : ":" + args[0]));
            return null;
        }));
    }

    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
