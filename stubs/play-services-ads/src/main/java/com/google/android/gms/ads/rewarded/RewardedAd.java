// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members the adapters call, no network.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    /** The reward that the stand-in's ad units grant. */
    private final RewardItem rewardItem = new RewardItem() {
        @Override public int getAmount() { return 1; }
        @Override public String getType() { return "reward"; }
    };

    protected RewardedAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        answer(adUnitId, callback, RewardedAd::new);
    }

    public RewardItem getRewardItem() { return rewardItem; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showAd(activity, () -> listener.onUserEarnedReward(rewardItem));
    }
}
