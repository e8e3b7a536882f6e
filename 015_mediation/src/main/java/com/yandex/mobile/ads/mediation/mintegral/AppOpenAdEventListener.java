/*
 * Callbacks for an app-open ad's lifecycle, from load or load failure through show, click,
 * impression and dismissal.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public interface AppOpenAdEventListener {
    void onAppOpenAdLoaded();

    void onAppOpenAdFailedToLoad(String error);

    void onAppOpenAdShown();

    void onAppOpenAdClicked();

    void onAppOpenAdDismissed();

    void onAdImpression();
}
