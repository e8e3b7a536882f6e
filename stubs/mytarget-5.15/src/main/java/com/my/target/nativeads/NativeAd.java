// Stand-in for the MyTarget SDK: a native ad for a slot; the registered views count a show and clicks.
package com.my.target.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.my.target.common.CustomParams;
import com.my.target.nativeads.banners.NativePromoBanner;
import java.util.ArrayList;
import java.util.List;

public final class NativeAd {
    private final int slotId;
    private final CustomParams customParams = new CustomParams();
    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdListener listener;
    private int cachePolicy;
    private NativePromoBanner banner;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(NativeAdListener listener) { this.listener = listener; }

    /** 0 caches nothing; any other policy caches the images before the load is reported. */
    public void setCachePolicy(int cachePolicy) { this.cachePolicy = cachePolicy; }

    /**
     * Ignored in this stub.
     */
    public void useExoPlayer(boolean useExoPlayer) {}

    public CustomParams getCustomParams() { return customParams; }

    /**
     * In this stub any positive slot id succeeds, with no request sent.
     */
    public void load() { answer(slotId > 0 ? null : "slot id is not set"); }

    public void loadFromBid(String bidId) { answer(slotId > 0 && bidId != null && !bidId.isEmpty() ? null : "no bid for the slot"); }

    /**
     * This stub reports the show at once on registration, whether the view is on screen or not,
     * where MyTarget waits until the ad view is seen.
     */
    public void registerView(View view) {
        unregisterView();
        collect(view);
        for (View registered : registeredViews) {
            registered.setOnClickListener(v -> { if (listener != null) listener.onClick(this); });
        }
        if (listener != null && banner != null) listener.onShow(this);
    }

    public void unregisterView() {
        for (View registered : registeredViews) registered.setOnClickListener(null);
        registeredViews.clear();
    }

    private void collect(View view) {
        registeredViews.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i));
        }
    }

    private void answer(String failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (failure == null) {
                banner = new NativePromoBanner(slotId, cachePolicy != 0);
                listener.onLoad(banner, this);
            } else {
                listener.onNoAd(failure, this);
            }
        });
    }

    public interface NativeAdListener {
        void onLoad(NativePromoBanner banner, NativeAd ad);
        void onNoAd(String reason, NativeAd ad);
        void onClick(NativeAd ad);
        void onShow(NativeAd ad);
        void onVideoPlay(NativeAd ad);
        void onVideoPause(NativeAd ad);
        void onVideoComplete(NativeAd ad);
    }
}
