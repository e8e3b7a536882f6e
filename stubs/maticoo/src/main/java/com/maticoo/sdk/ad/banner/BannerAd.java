// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.maticoo.sdk.ad.utils.error.Error;

/** The banner is its own view: a load is answered on the main looper; attached to a window it reports a show, a tap a click. */
public class BannerAd extends FrameLayout {
    private final String placementId;
    private BannerAdListener listener;
    private boolean loaded;

    public BannerAd(Context context, BannerAdOptions options) {
        super(context);
        placementId = options.getPlacementId();
        setOnClickListener(v -> {
            if (loaded && listener != null) listener.onBannerAdClicked(placementId);
        });
    }

    public void setAdListener(BannerAdListener listener) { this.listener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerAdFailed(placementId, new Error(Error.INVALID_PLACEMENT, "Placement id is empty"));
                return;
            }
            loaded = true;
            setBackgroundColor(Color.LTGRAY);
            listener.onBannerAdReady(placementId, this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) listener.onBannerAdShow(placementId);
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
