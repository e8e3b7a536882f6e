/*
 * Defines the load, show, readiness, ad access and destroy operations that an interstitial loader
 * such as AdManagerInterstitialLoader implements.
 */
package com.yandex.mobile.ads.mediation.google;

import android.app.Activity;

public interface InterstitialAdContract {

    Object getAd();

    boolean isLoaded();

    void load(InterstitialLoadParams loadParams,
              GoogleInterstitialListenerHolder callback);

    void show(Activity activity);

    void destroy();
}
