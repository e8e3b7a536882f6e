// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A loaded full-screen ad for one placement; show() reports it shown and then dismissed. */
public class PAGInterstitialAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String adString;
    private PAGInterstitialAdInteractionListener listener;

    PAGInterstitialAd(String placementId, String adString) {
        this.placementId = placementId;
        this.adString = adString;
    }

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        if (placementId == null || placementId.isEmpty()) {
            MAIN.post(() -> listener.onError(40006, "placement id is empty"));
        } else {
            MAIN.post(() -> listener.onAdLoaded(new PAGInterstitialAd(placementId, request.getAdString())));
        }
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) { this.listener = listener; }

    /**
     * Shows nothing: reports shown then dismissed at once, whereas the real SDK opens a
     * full-screen ad the user closes.
     */
    public void show(Activity activity) {
        MAIN.post(() -> {
            if (listener != null) {
                listener.onAdShowed();
                listener.onAdDismissed();
            }
        });
    }

    @Override
    public String toString() { return "PAGInterstitialAd(" + placementId + (adString != null ? ", " + adString : "") + ")"; }
}
