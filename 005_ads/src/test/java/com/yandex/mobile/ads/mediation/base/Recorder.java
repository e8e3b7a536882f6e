package com.yandex.mobile.ads.mediation.base;

import android.os.Looper;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Shadows;

/** Records the callbacks a host listener gets, as "name" or "name:argument". */
public final class Recorder {
    public final List<String> events = new ArrayList<>();
    public final List<Object> arguments = new ArrayList<>();

    public <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            arguments.add(args == null ? null : args[0]);
            events.add(method.getName() + (args == null ? "" : ":" + args[0]));
            return null;
        }));
    }

    /** Lets the main looper run until {@code done} or a few seconds pass. */
    public void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(i == 0 ? 0 : 30);
        }
    }
}
