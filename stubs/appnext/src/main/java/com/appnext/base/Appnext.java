// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    private static volatile boolean initialized;

    private Appnext() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
