// Stand-in for the Digital Turbine (Fyber Marketplace) SDK: no network, answers on the main looper.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Shows a filled spot full screen once: impression, the reward (when a rewarded listener is set), then dismissal. */
public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private InneractiveFullscreenVideoContentController content;
    private InneractiveFullscreenAdEventsListener listener;
    private InneractiveFullScreenAdRewardedListener rewardedListener;

    public void addContentController(InneractiveFullscreenVideoContentController content) { this.content = content; }

    public void setEventsListener(InneractiveFullscreenAdEventsListener listener) { this.listener = listener; }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener listener) { this.rewardedListener = listener; }

    public void show(Activity activity) {
        InneractiveAdSpot shown = spot;
        if (shown == null || !shown.isReady()) return;
        shown.consume();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdImpression(shown);
            if (rewardedListener != null && content != null) rewardedListener.onAdRewarded(shown);
            if (listener != null) listener.onAdDismissed(shown);
        });
    }
}
