/*
 * Holds the bidding and regular rewarded video handlers for one load; both start null and the
 * constructor stores nothing.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

public final class RewardedAdHandlers {

    public MBBidRewardVideoHandler bidRewardVideoHandler;
    public MBRewardVideoHandler rewardVideoHandler;

    public RewardedAdHandlers(Context context) {
    }
}
