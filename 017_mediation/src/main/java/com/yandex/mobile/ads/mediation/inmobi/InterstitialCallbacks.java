/*
 * Callback contract between the InMobi full-screen event listener and the mediation adapters. Both
 * the interstitial and rewarded adapters implement it.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import java.util.Map;

public interface InterstitialCallbacks {

    void onLoadError(Error error);

    void onLoadFailed(int error, String s);

    void onLeftApplication();

    void onRewardsUnlocked(Map<Object, Object> map);

    void onDismissed();

    void onLoaded();

    void onShown();

    void onImpression();

    void onClicked();
}
