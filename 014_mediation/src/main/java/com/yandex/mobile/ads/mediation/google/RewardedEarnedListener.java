/*
 * Passes reward events to the rewarded listener holder and also carries the loaded handler that
 * RewardedLoadCallback invokes.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.functions.Function1;

public final class RewardedEarnedListener implements OnUserEarnedRewardListener {

    public final GoogleRewardedListenerHolder listener;

    public final Function1 onLoaded;

    public RewardedEarnedListener(GoogleRewardedListenerHolder rewardedListenerHolder,
                                  RewardedLoadedHandler onLoaded) {
        this.listener = rewardedListenerHolder;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The RewardItem is not forwarded; onRewarded always receives null.
        this.listener.listener.onRewarded(null);
    }
}
