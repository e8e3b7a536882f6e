// Stand-in for the IronSource / LevelPlay SDK: only the members the adapters call, no network.
package com.ironsource.mediationsdk.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

/** A native ad for one placement: loadAd answers on the main looper with its assets, made from the placement. */
public class LevelPlayNativeAd implements NativeAdDataInterface {
    private final String placementName;
    private LevelPlayNativeAdListener listener;
    private AdInfo adInfo;
    private boolean loaded;
    private boolean destroyed;

    private LevelPlayNativeAd(Builder builder) {
        placementName = builder.placementName;
        listener = builder.listener;
    }

    public void setListener(LevelPlayNativeAdListener listener) { this.listener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            if (!IronSource.isLevelPlayInitialized(IronSource.AD_UNIT.NATIVE_AD)) {
                listener.onAdLoadFailed(this, new IronSourceError(IronSource.ERROR_INIT, "Init failure: NATIVE_AD was not initialized"));
            } else if (placementName == null || placementName.isEmpty()) {
                listener.onAdLoadFailed(this, new IronSourceError(IronSource.ERROR_LOAD, "Load failed: empty placement"));
            } else {
                loaded = true;
                // Revenue is fixed at 0.0 here, whereas the real SDK reports the revenue of the
                // served impression.
                adInfo = new AdInfo("native_ad", IronSource.NETWORK, placementName, 0.0);
                listener.onAdLoaded(this, adInfo);
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
        loaded = false;
    }

    void reportImpression() {
        if (loaded && listener != null) listener.onAdImpression(this, adInfo);
    }

    void reportClick() {
        if (loaded && listener != null) listener.onAdClicked(this, adInfo);
    }

    /**
     * The title, advertiser, body, call to action and icon are made from the placement name and
     * fixed values, whereas the real SDK takes them from the served creative.
     */
    @Override public String getTitle() { return loaded ? "Native ad: " + placementName : null; }

    @Override public String getAdvertiser() { return loaded ? IronSource.NETWORK : null; }

    @Override public String getBody() { return loaded ? "Served for placement " + placementName : null; }

    @Override public String getCallToAction() { return loaded ? "Open" : null; }

    @Override public Image getIcon() {
        if (!loaded) return null;
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.getPaint().setColor(Color.rgb(0, 120, 215));
        drawable.setIntrinsicWidth(64);
        drawable.setIntrinsicHeight(64);
        return new Image(drawable, null);
    }

    public static class Builder {
        private String placementName;
        private LevelPlayNativeAdListener listener;

        public Builder withPlacementName(String placementName) { this.placementName = placementName; return this; }

        public Builder withListener(LevelPlayNativeAdListener listener) { this.listener = listener; return this; }

        public LevelPlayNativeAd build() { return new LevelPlayNativeAd(this); }
    }
}
