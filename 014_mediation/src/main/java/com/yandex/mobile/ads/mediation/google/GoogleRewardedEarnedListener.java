/*
 * Shared link between a rewarded ad's Google callbacks and the mediation listener: it holds the
 * listener holder and the onLoaded function that the load callback invokes.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.functions.Function1;

public final class GoogleRewardedEarnedListener implements OnUserEarnedRewardListener {
    public final GoogleRewardedListenerHolder callbacks;
    public final Function1 onLoaded;

    public GoogleRewardedEarnedListener(GoogleRewardedListenerHolder callbacks,
            GoogleRewardedCallbackWrapper onLoaded) {
        this.callbacks = callbacks;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The RewardItem is ignored, and onRewarded always gets null, so no reward type or amount
        // is forwarded.
        callbacks.listener.onRewarded(null);
    }
}
