// Stand-in for the InMobi SDK: only the members the adapters call; no network.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Collections;

public class InMobiInterstitial {
    private final AdRequest request;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        request = new AdRequest(placementId);
        this.listener = listener;
    }

    public void load() {
        request.handler.post(() -> {
            InMobiAdRequestStatus status = request.check();
            ready = status == null;
            if (ready) {
                listener.onAdLoadSucceeded(this, new AdMetaInfo(request.placementId));
            } else {
                listener.onAdLoadFailed(this, status);
            }
        });
    }

    public void load(byte[] response) {
        load();
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        // Reports display, impression, reward and dismissal at once, showing nothing; InMobi shows
        // a full-screen ad and reports dismissal when the user closes it.
        request.handler.post(() -> {
            listener.onAdDisplayed(this, new AdMetaInfo(request.placementId));
            listener.onAdImpression(this);
            listener.onRewardsUnlocked(this, Collections.<Object, Object>singletonMap("reward", 1));
            listener.onAdDismissed(this);
        });
    }
}
