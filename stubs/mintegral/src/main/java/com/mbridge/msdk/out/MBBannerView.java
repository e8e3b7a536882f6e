// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private BannerAdListener listener;
    private BannerSize size;
    private MBridgeIds ids;
    private boolean loaded;
    private boolean impressionLogged;

    public MBBannerView(Context context) { super(context); }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.ids = new MBridgeIds(placementId, unitId, null);
    }

    public void setBannerAdListener(BannerAdListener listener) { this.listener = listener; }

    public void load() { request(null); }

    public void loadFromBid(String bidToken) { request(bidToken); }

    private void request(String bidToken) {
        MBridgeIds requestIds = new MBridgeIds(ids.getPlacementId(), ids.getUnitId(), bidToken);
        main.post(() -> {
            if (listener == null) return;
            if (requestIds.getUnitId() == null || requestIds.getUnitId().isEmpty() || size == null) {
                listener.onLoadFailed(requestIds, "unit id and banner size are required");
                return;
            }
            ids = requestIds;
            loaded = true;
            listener.onLoadSuccessed(requestIds);
            if (isAttachedToWindow()) logImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) main.post(this::logImpression);
    }

    private void logImpression() {
        if (impressionLogged || listener == null) return;
        impressionLogged = true;
        listener.onLogImpression(ids);
    }

    @Override
    public boolean performClick() {
        if (loaded && listener != null) {
            listener.onClick(ids);
            listener.onLeaveApp(ids);
        }
        return super.performClick();
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        listener = null;
        loaded = false;
    }
}
