// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

import java.util.HashMap;
import java.util.Map;

/** Loading and showing shared by the full-screen formats; callbacks come on the main looper. */
public abstract class FullscreenAd {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final Map<String, String> params = new HashMap<>();
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private boolean autoPlay;
    private boolean mute;
    private boolean loaded;

    protected FullscreenAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementID() {
        return placementId;
    }

    public void setParams(String key, String value) {
        params.put(key, value);
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void loadAd() {
        handler.post(() -> {
            // Any non-blank placement id loads at once here, with a made-up banner id; the SDK's
            // result depends on what its server returns.
            if (placementId == null || placementId.trim().isEmpty()) {
                if (onAdError != null) onAdError.adError(AppnextError.NO_ADS);
            } else {
                loaded = true;
                if (onAdLoaded != null) onAdLoaded.adLoaded(placementId + "-ad", AppnextAdCreativeType.VIDEO);
            }
        });
    }

    public void showAd() {
        if (!loaded) {
            handler.post(() -> {
                if (onAdError != null) onAdError.adError(AppnextError.AD_NOT_READY);
            });
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (onAdOpened != null) onAdOpened.adOpened();
            // Opened, played and closed all run in one post here, while the SDK sends closed only
            // when the user dismisses the ad.
            onPlayed();
            if (onAdClosed != null) onAdClosed.onAdClosed();
        });
    }

    /** Runs between opened and closed: the ad has played to its end. */
    protected void onPlayed() {
    }

    public void destroy() {
        loaded = false;
    }
}
