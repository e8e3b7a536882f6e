// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public final class DismissEvent extends AdEvent {
    public DismissEvent(Ad ad) {
        super(ad);
    }
}
