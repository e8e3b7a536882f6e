// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.interstitial;

import android.os.Handler;
import android.os.Looper;
import com.maticoo.sdk.ad.utils.error.Error;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/** One listener per placement; a load is answered on the main looper, a show plays the ad through. */
public final class InterstitialAd {
    private static final Map<String, InterstitialAdListener> LISTENERS = new ConcurrentHashMap<>();
    private static final Set<String> READY = ConcurrentHashMap.newKeySet();

    private InterstitialAd() {}

    public static void setAdListener(String placementId, InterstitialAdListener listener) { LISTENERS.put(placementId, listener); }

    public static void loadAd(String placementId) { loadAd(placementId, null); }

    public static void loadAd(String placementId, String bidToken) {
        post(placementId, listener -> {
            if (placementId.isEmpty()) {
                listener.onAdLoadFailed(placementId, new Error(Error.INVALID_PLACEMENT, "Placement id is empty"));
            } else {
                READY.add(placementId);
                listener.onAdLoadSuccess(placementId);
            }
        });
    }

    public static boolean isReady(String placementId) { return READY.contains(placementId); }

    public static void showAd(String placementId) {
        boolean ready = READY.remove(placementId);
        post(placementId, listener -> {
            if (!ready) {
                listener.onAdDisplayFailed(placementId, new Error(Error.INVALID_PLACEMENT, "No ad is ready"));
                return;
            }
            // Both callbacks fire together in one posted task with nothing on screen; the real SDK
            // shows the ad full screen and reports closed only once the user dismisses it.
            listener.onAdDisplayed(placementId);
            listener.onAdClosed(placementId);
        });
    }

    private static void post(String placementId, Consumer<InterstitialAdListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdListener listener = LISTENERS.get(placementId);
            if (listener != null) event.accept(listener);
        });
    }
}
