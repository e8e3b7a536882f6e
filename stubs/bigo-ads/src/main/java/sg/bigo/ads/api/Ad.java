// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

/** What every loaded ad has: the request it answers, a creative id and an interaction listener. */
public abstract class Ad {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final AdRequest request;
    AdInteractionListener listener;

    Ad(AdRequest request) { this.request = request; }

    public String getCreativeId() { return "creative-" + request.getSlotId(); }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void destroy() { listener = null; }

    /** Shows a full-screen ad: opened, impression, the reward for a rewarded ad, then closed. */
    void showFullScreen() {
        MAIN.post(() -> {
            if (listener == null) return;
            listener.onAdOpened();
            listener.onAdImpression();
            if (listener instanceof RewardAdInteractionListener) ((RewardAdInteractionListener) listener).onAdRewarded();
            listener.onAdClosed();
        });
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "(" + request.getSlotId() + ")"; }
}
