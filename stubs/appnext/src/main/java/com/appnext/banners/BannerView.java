// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

import java.util.HashMap;
import java.util.Map;

public class BannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private String placementId;
    private BannerSize bannerSize;
    private BannerListener listener;
    private boolean loaded;
    private boolean impressionReported;

    public BannerView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (listener != null) listener.onAdClicked();
        });
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setParams(String key, String value) {
        params.put(key, value);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * The request and params are ignored, and any non-blank placement with a size gets a static
     * creative at once; the Appnext SDK fetches ads over the network instead.
     */
    public void loadAd(BannerAdRequest request) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId == null || placementId.trim().isEmpty() || bannerSize == null) {
                listener.onError(new AppnextError(AppnextError.NO_ADS));
            } else {
                loaded = true;
                listener.onAdLoaded(placementId + "-banner", AppnextAdCreativeType.STATIC);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !impressionReported && listener != null) {
            impressionReported = true;
            listener.adImpression();
        }
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
