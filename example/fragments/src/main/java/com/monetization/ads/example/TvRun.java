/*
 * Builds one tv from the Activity, its Application or null, as the context argument picks, then
 * counts by object identity how many distinct results repeated a() calls return, and how many
 * repeated calls to the factory from b() return, and prints both counts.
 */
package com.monetization.ads.example;

import android.app.Activity;
import android.content.Context;
import com.yandex.mobile.ads.impl.pb2;
import com.yandex.mobile.ads.impl.tv;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/** The `fragments` job for 008's tv: a() `calls` times (one bw), then b()'s factory `calls` times (a new im0 each). */
final class TvRun {
    private TvRun() {}

    static void run(Activity activity, Map<String, String> args) {
        String contextName = args.getOrDefault("context", "activity");
        Context context = contextName.equals("none") ? null
                : contextName.equals("application") ? activity.getApplication() : activity;
        int calls = Integer.parseInt(args.getOrDefault("calls", "2"));
        Host.print("new tv(" + contextName + ")");
        tv container = new tv(context);
        // An identity set counts objects rather than equal values: with calls = 3, a size of 1
        // means the same instance came back each time, and 3 means a new one came back on every
        // call.
        Set<Object> bws = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int i = 0; i < calls; i++) {
            bws.add(container.a());
        }
        Host.print("a() x" + calls + ": " + bws.size() + " bw instance(s)");
        pb2<?> factory = container.b();
        Set<Object> im0s = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int i = 0; i < calls; i++) {
            im0s.add(factory.a());
        }
        Host.print("b().a() x" + calls + ": " + im0s.size() + " im0 instance(s)");
    }
}
