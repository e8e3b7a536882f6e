// Stand-in for the InMobi SDK: only the members the adapters call; no network.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

public class InMobiBanner extends FrameLayout {
    private final AdRequest request;
    private BannerAdEventListener listener;
    private boolean impressionRecorded;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        request = new AdRequest(placementId);
        setOnClickListener(view -> listener.onAdClicked(this, new HashMap<>()));
    }

    /**
     * Ignores the size; InMobi sets the banner's size in dp from it.
     */
    public void setBannerSize(int widthInDp, int heightInDp) {
    }

    /**
     * Ignored; InMobi turns the banner's automatic refresh on or off.
     */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        request.handler.post(() -> {
            InMobiAdRequestStatus status = request.check();
            if (status != null) {
                listener.onAdLoadFailed(this, status);
            } else {
                listener.onAdLoadSucceeded(this, new AdMetaInfo(request.placementId));
            }
        });
    }

    public void load(byte[] response) {
        load();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!impressionRecorded && listener != null) {
            impressionRecorded = true;
            listener.onAdImpression(this);
        }
    }

    public void destroy() {
        listener = new BannerAdEventListener() { };
    }
}
