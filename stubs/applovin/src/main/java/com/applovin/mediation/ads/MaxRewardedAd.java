// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

/** One instance per ad unit; a show grants the reward between display and hide. */
public final class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) { super(adUnitId); }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Context context) {
        MaxRewardedAd instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, instance);
        }
        return instance;
    }

    public void showAd(Activity activity) {
        MaxAd shown = ad;
        play(() -> {
            if (listener instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) listener).onUserRewarded(shown, new MaxReward());
        });
    }
}
