/*
 * Holds process-wide singletons for this adapter. One SDK manager is built when the class loads,
 * using a connection-status wrapper, a logger and a coroutine scope on the IO dispatcher. Shared
 * analytics and load-coordinator objects sit beside it. The getters return these same instances,
 * while createConfig makes a new config on each call.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import androidx.annotation.NonNull;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class TapjoyGlobals {
    /**
     * Being static, this manager and its connected state are shared by every caller in the
     * process.
     */
    @NonNull
    public static final TapJoySdkManager initializer =
            new TapJoySdkManager(new TapjoyConnectionStatus(), new TapjoyLogger(),
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    public static final TapjoyAnalytics analytics = new TapjoyAnalytics();
    public static final TapjoyLoadCoordinator loadCoordinator = new TapjoyLoadCoordinator();

    public static TapJoySdkManager getInitializer() {
        return initializer;
    }

    public static TapjoyConfig createConfig() {
        return new TapjoyConfig();
    }

    public static TapjoyAnalytics getAnalytics() {
        return analytics;
    }

    public static TapjoyLoadCoordinator getLoadCoordinator() {
        return loadCoordinator;
    }
}
