// Stand-in for the StartApp SDK: a banner view; it counts an impression once it is shown and on screen.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class Banner extends FrameLayout {
    private BannerListener listener;
    private String adTag;
    private boolean shown;
    private boolean impressionReported;

    /**
     * The ad preferences are ignored.
     */
    public Banner(Context context, AdPreferences adPreferences) {
        super(context);
        setVisibility(GONE);
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> { if (listener != null) listener.onClick(this); });
    }

    public void setBannerListener(BannerListener listener) { this.listener = listener; }

    public String getAdTag() { return adTag; }

    public void setAdTag(String adTag) { this.adTag = adTag; }

    public void loadAd(int width, int height) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(width * density));
        setMinimumHeight(Math.round(height * density));
        // No ad is fetched: the load succeeds just when an app id is set and both sizes are
        // positive.
        boolean loaded = StartAppSDK.getAppId() != null && width > 0 && height > 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (loaded) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }

    public void showBanner() {
        setVisibility(VISIBLE);
        shown = true;
        reportImpression();
    }

    public void hideBanner() {
        setVisibility(GONE);
        shown = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (shown && !impressionReported && isAttachedToWindow() && listener != null) {
            impressionReported = true;
            listener.onImpression(this);
        }
    }
}
