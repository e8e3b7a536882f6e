// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen video for one placement and unit: load, then show once; the reward is the SDK default (1 "reward"). */
public class MBRewardVideoHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private MBridgeIds loadedIds;
    private int muteMode = 2;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) { this.listener = listener; }

    /**
     * The mode is stored but never read, so playback here ignores it; the Mintegral SDK plays the
     * video muted or with sound by it.
     */
    public void playVideoMute(int muteMode) { this.muteMode = muteMode; }

    public void load() { request(null); }

    public boolean isReady() { return loadedIds != null && loadedIds.getBidToken() == null; }

    public void show() { if (isReady()) play(); }

    protected void request(String bidToken) {
        MBridgeIds ids = new MBridgeIds(placementId, unitId, bidToken);
        main.post(() -> {
            if (listener == null) return;
            if (unitId == null || unitId.isEmpty()) {
                listener.onVideoLoadFail(ids, "unit id is required");
                return;
            }
            loadedIds = ids;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    protected boolean isLoadedFromBid() { return loadedIds != null && loadedIds.getBidToken() != null; }

    protected void play() {
        MBridgeIds ids = loadedIds;
        loadedIds = null;
        main.post(() -> {
            if (listener == null) return;
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo(true, "reward", "1"));
        });
    }
}
