// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public final class RewardEvent extends AdEvent {
    public RewardEvent(Ad ad) {
        super(ad);
    }
}
