// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A loaded rewarded ad for one placement; show() reports it shown, the reward, then dismissed. */
public class PAGRewardedAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String adString;
    private PAGRewardedAdInteractionListener listener;

    PAGRewardedAd(String placementId, String adString) {
        this.placementId = placementId;
        this.adString = adString;
    }

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        if (placementId == null || placementId.isEmpty()) {
            MAIN.post(() -> listener.onError(40006, "placement id is empty"));
        } else {
            MAIN.post(() -> listener.onAdLoaded(new PAGRewardedAd(placementId, request.getAdString())));
        }
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) { this.listener = listener; }

    /**
     * Plays nothing: reports shown, a fixed reward of 1 named reward, then dismissed at once; the
     * real SDK rewards only after viewing.
     */
    public void show(Activity activity) {
        MAIN.post(() -> {
            if (listener != null) {
                listener.onAdShowed();
                listener.onUserEarnedReward(new PAGRewardItem(1, "reward"));
                listener.onAdDismissed();
            }
        });
    }

    @Override
    public String toString() { return "PAGRewardedAd(" + placementId + (adString != null ? ", " + adString : "") + ")"; }
}
