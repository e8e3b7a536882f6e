package com.yandex.mobile.ads.mediation.unityads;

import android.app.Activity;
import com.unity3d.ads.UnityAds;
import java.lang.reflect.Field;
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

    /** Starts each test with the SDK not yet started and no start in flight, as in a new process. */
    public static void resetSdk() throws Exception {
        Field initialized = UnityAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        AdDependencies.initializer().initializing = false;
    }
}
