// Stand-in for the MyTarget SDK: a rewarded ad for a slot; a show plays it, grants its reward and closes it.
package com.my.target.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.my.target.common.CustomParams;
import com.my.target.common.models.IAdLoadingError;

public final class RewardedAd {
    private final int slotId;
    private final CustomParams customParams = new CustomParams();
    private RewardedAdListener listener;
    private boolean loaded;

    public RewardedAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    /**
     * Ignored in this stub.
     */
    public void useExoPlayer(boolean useExoPlayer) {}

    public void setListener(RewardedAdListener listener) { this.listener = listener; }

    public CustomParams getCustomParams() { return customParams; }

    public void load() { answer(slotId > 0 ? null : "slot id is not set"); }

    public void loadFromBid(String bidId) { answer(slotId > 0 && bidId != null && !bidId.isEmpty() ? null : "no bid for the slot"); }

    /**
     * This stub ignores the activity, shows nothing and grants the reward at once between display
     * and dismiss, where MyTarget plays the ad and rewards only once the user has earned it.
     */
    public void show(Activity activity) {
        if (!loaded) {
            post(() -> { if (listener != null) listener.onFailedToShow(this); });
            return;
        }
        loaded = false;
        post(() -> {
            if (listener == null) return;
            listener.onDisplay(this);
            listener.onReward(new Reward("default"), this);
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
            else listener.onNoAd(() -> failure, this);
        });
    }

    private static void post(Runnable callback) { new Handler(Looper.getMainLooper()).post(callback); }

    public interface RewardedAdListener {
        void onLoad(RewardedAd ad);
        void onNoAd(IAdLoadingError error, RewardedAd ad);
        void onClick(RewardedAd ad);
        void onDismiss(RewardedAd ad);
        void onReward(Reward reward, RewardedAd ad);
        void onDisplay(RewardedAd ad);
        void onFailedToShow(RewardedAd ad);
    }
}
