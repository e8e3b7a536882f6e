// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.RewardEvent;

public class Rewarded extends Interstitial {
    public Rewarded(String location, RewardedCallback callback, Mediation mediation) {
        super(location, callback, mediation);
    }

    @Override
    void onShown() {
        ((RewardedCallback) state.callback).onRewardEarned(new RewardEvent(this));
        super.onShown();
    }
}
