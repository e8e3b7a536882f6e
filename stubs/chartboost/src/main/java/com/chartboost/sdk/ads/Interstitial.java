// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.DismissEvent;

public class Interstitial implements Ad {
    final AdState state;

    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
        state = new AdState(this, location, callback, mediation);
    }

    @Override
    public String getLocation() {
        return state.location;
    }

    @Override
    public boolean isCached() {
        return state.cached;
    }

    @Override
    public void cache() {
        state.cache();
    }

    @Override
    public void show() {
        state.show(this::onShown);
    }

    /**
     * Here dismiss comes at once; the SDK waits until the user closes the ad.
     */
    void onShown() {
        state.cached = false;
        ((InterstitialCallback) state.callback).onAdDismiss(new DismissEvent(this));
    }
}
