// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

/** A loaded app-open ad for one placement; show() reports it shown and then dismissed. */
public class PAGAppOpenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String placementId;
    private PAGAppOpenAdInteractionListener listener;

    PAGAppOpenAd(String placementId) { this.placementId = placementId; }

    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadCallback callback) {
        if (placementId == null || placementId.isEmpty()) {
            MAIN.post(() -> callback.onError(new PAGErrorModel(40006, "placement id is empty")));
        } else {
            MAIN.post(() -> callback.onAdLoaded(new PAGAppOpenAd(placementId)));
        }
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        MAIN.post(() -> {
            if (listener != null) {
                listener.onAdShowed();
                listener.onAdDismissed();
            }
        });
    }

    @Override
    public String toString() { return "PAGAppOpenAd(" + placementId + ")"; }
}
