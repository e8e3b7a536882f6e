// Stand-in for the MyTarget SDK: a full-screen ad for a slot; a show plays it to its end and closes it.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.my.target.common.CustomParams;

public final class InterstitialAd {
    private final int slotId;
    private final CustomParams customParams = new CustomParams();
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    /**
     * Ignored in this stub.
     */
    public void useExoPlayer(boolean useExoPlayer) {}

    public void setListener(InterstitialAdListener listener) { this.listener = listener; }

    public CustomParams getCustomParams() { return customParams; }

    public void load() { answer(slotId > 0 ? null : "slot id is not set"); }

    public void loadFromBid(String bidId) { answer(slotId > 0 && bidId != null && !bidId.isEmpty() ? null : "no bid for the slot"); }

    /**
     * This stub shows nothing and fires display, video completion and dismiss at once, where
     * MyTarget opens a full-screen ad and waits for the user to close it.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        post(() -> {
            if (listener == null) return;
            listener.onDisplay(this);
            listener.onVideoCompleted(this);
            listener.onDismiss(this);
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    private void answer(String failure) {
        post(() -> {
            if (listener == null) return;
            loaded = failure == null;
            if (loaded) listener.onLoad(this);
            else listener.onNoAd(failure, this);
        });
    }

    private static void post(Runnable callback) { new Handler(Looper.getMainLooper()).post(callback); }

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);
        void onNoAd(String reason, InterstitialAd ad);
        void onClick(InterstitialAd ad);
        void onDismiss(InterstitialAd ad);
        void onVideoCompleted(InterstitialAd ad);
        void onDisplay(InterstitialAd ad);
    }
}
