/*
 * Pairs the interstitial listener holder with the loaded handler, so the load and full-screen
 * callbacks of one load share both.
 */
package com.yandex.mobile.ads.mediation.google;

import kotlin.jvm.functions.Function1;

public final class InterstitialCallbackHolder {

    public final GoogleInterstitialListenerHolder listener;

    public final Function1 onLoaded;

    public InterstitialCallbackHolder(GoogleInterstitialListenerHolder listener,
                                      InterstitialLoadedHandler onLoaded) {
        this.listener = listener;
        this.onLoaded = onLoaded;
    }
}
