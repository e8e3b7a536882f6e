/*
 * Pairs the app-open listener holder with the loaded handler, so the load and content callbacks
 * can reach the same listener and handler.
 */
package com.yandex.mobile.ads.mediation.google;

import kotlin.jvm.functions.Function1;

public final class AppOpenCallbackHolder {

    public final GoogleAppOpenListenerHolder listener;

    public final Function1 onLoaded;

    public AppOpenCallbackHolder(GoogleAppOpenListenerHolder holder,
                                 AppOpenLoadedHandler onLoaded) {
        this.listener = holder;
        this.onLoaded = onLoaded;
    }
}
