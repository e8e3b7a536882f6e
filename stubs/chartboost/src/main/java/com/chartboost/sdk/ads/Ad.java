// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.ads;

public interface Ad {
    String getLocation();

    boolean isCached();

    void cache();

    void show();
}
