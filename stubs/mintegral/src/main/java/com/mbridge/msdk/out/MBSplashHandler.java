// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** A splash ad for one placement and unit: preload, then show once in a container; it ends at once (no countdown here). */
public class MBSplashHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String placementId;
    private final String unitId;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private MBridgeIds loadedIds;
    private boolean clickable;

    /**
     * Only the activity, placement and unit are kept; canSkip, the countdown, orientation and logo
     * size are ignored here, while the Mintegral SDK uses them to lay out the splash and its skip
     * countdown.
     */
    public MBSplashHandler(Activity activity, String placementId, String unitId, boolean canSkip, int countdownSeconds,
            int orientation, int logoWidth, int logoHeight) {
        this.activity = activity;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    /**
     * Empty in this stub; in the Mintegral SDK this allows the splash to shrink to a zoom-out
     * view.
     */
    public void setSupportZoomOut(boolean support) { }

    /**
     * Empty in this stub; the Mintegral SDK uses it as the preload time limit.
     */
    public void setLoadTimeOut(long seconds) { }

    public void allowClickSplash(boolean allow) { clickable = allow; }

    public void setSplashLoadListener(MBSplashLoadListener listener) { loadListener = listener; }

    public void setSplashShowListener(MBSplashShowListener listener) { showListener = listener; }

    public void preLoad() { request(null); }

    public void preLoadByToken(String token) { request(token); }

    private void request(String token) {
        MBridgeIds ids = new MBridgeIds(placementId, unitId, token);
        main.post(() -> {
            if (loadListener == null) return;
            if (unitId == null || unitId.isEmpty()) {
                loadListener.onLoadFailed(ids, "unit id is required", 1);
                return;
            }
            loadedIds = ids;
            loadListener.onLoadSuccessed(ids, 1);
        });
    }

    public boolean isReady() { return loadedIds != null && loadedIds.getBidToken() == null; }

    public boolean isReady(String token) { return loadedIds != null && token.equals(loadedIds.getBidToken()); }

    public void show(ViewGroup container) { if (isReady()) play(container); }

    public void show(ViewGroup container, String token) { if (isReady(token)) play(container); }

    private void play(ViewGroup container) {
        MBridgeIds ids = loadedIds;
        loadedIds = null;
        View ad = new View(activity);
        ad.setBackgroundColor(Color.BLUE);
        ad.setOnClickListener(v -> { if (clickable && showListener != null) showListener.onAdClicked(ids); });
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(() -> { if (showListener != null) showListener.onShowSuccessed(ids); });
        main.post(() -> {
            container.removeView(ad);
            if (showListener != null) showListener.onDismiss(ids, 1);
        });
    }

    public void onDestroy() {
        main.removeCallbacksAndMessages(null);
        loadListener = null;
        showListener = null;
    }
}
