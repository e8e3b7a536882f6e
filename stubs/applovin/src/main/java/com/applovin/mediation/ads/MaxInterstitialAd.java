// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.sdk.AppLovinSdk;

public final class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Context context) { super(adUnitId); }

    public void showAd(Activity activity) { play(() -> {}); }
}
