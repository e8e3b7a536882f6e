// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members the adapters call, no network.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.function.Function;

/** What the stand-in's full-screen formats share: the load answer and the show sequence, on the main looper. */
public abstract class FullScreenAd {
    static final String DOMAIN = "com.google.android.gms.ads";

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected FullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }

    /** Answers a load: a missing ad unit id is an invalid request (code 1), any other id loads an ad for that id. */
    protected static <T> void answer(String adUnitId, AdLoadCallback<T> callback, Function<String, T> ad) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: missing ad unit ID.", DOMAIN));
            } else {
                callback.onAdLoaded(ad.apply(adUnitId));
            }
        });
    }

    /** Shown, impression, the reward if any, then dismissed; a second show fails with code 1 (ad reused). */
    protected void showAd(Activity activity, Runnable reward) {
        boolean reused = shown;
        shown = true;
        post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (reused) {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    static void post(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }
}
