// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowEvent;

/** Caching and showing shared by every ad format; results come on the main looper. */
final class AdState {
    final Handler handler = new Handler(Looper.getMainLooper());
    final Ad ad;
    final String location;
    final AdCallback callback;
    final Mediation mediation;
    boolean cached;

    AdState(Ad ad, String location, AdCallback callback, Mediation mediation) {
        this.ad = ad;
        this.location = location;
        this.callback = callback;
        this.mediation = mediation;
    }

    void cache() {
        handler.post(() -> {
            // Any non-empty location caches at once, and only a null or empty one gives
            // no-ad-found; the SDK's result depends on its server's fill.
            if (location == null || location.isEmpty()) {
                callback.onAdLoaded(new CacheEvent(ad), new CacheError(CacheError.Code.NO_AD_FOUND, null));
            } else {
                cached = true;
                callback.onAdLoaded(new CacheEvent(ad), null);
            }
        });
    }

    boolean show(Runnable afterShown) {
        if (!cached) {
            return false;
        }
        handler.post(() -> {
            ShowEvent event = new ShowEvent(ad);
            callback.onAdRequestedToShow(event);
            callback.onAdShown(event, null);
            callback.onImpressionRecorded(new ImpressionEvent(ad));
            afterShown.run();
        });
        return true;
    }
}
