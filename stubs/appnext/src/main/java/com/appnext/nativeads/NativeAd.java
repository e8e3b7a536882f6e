// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.nativeads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ad's texts and image addresses are made from the placement id it was loaded for. */
public class NativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final Map<String, String> params = new HashMap<>();
    private NativeAdListener listener;
    private NativeAdView nativeAdView;
    private MediaView mediaView;
    private boolean loaded;
    private boolean impressionReported;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setParams(String key, String value) {
        params.put(key, value);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored, and any non-blank placement id loads as a static ad here; the SDK's
     * result depends on its server.
     */
    public void loadAd(NativeAdRequest request) {
        handler.post(() -> {
            if (placementId == null || placementId.trim().isEmpty()) {
                listener.onError(this, new AppnextError(AppnextError.NO_ADS));
            } else {
                loaded = true;
                listener.onAdLoaded(this, AppnextAdCreativeType.STATIC);
            }
        });
    }

    public String getBannerID() {
        return loaded ? placementId + "-ad" : null;
    }

    public String getAdTitle() {
        return "App for " + placementId;
    }

    public String getAdDescription() {
        return "An app offered on placement " + placementId;
    }

    public String getCTAText() {
        return "Install";
    }

    public String getCategories() {
        return "Apps";
    }

    public String getIconURL() {
        return "https://appnext.invalid/" + placementId + "/icon.png";
    }

    public String getWideImageURL() {
        return "https://appnext.invalid/" + placementId + "/wide.png";
    }

    public String getVideoUrl() {
        return "";
    }

    /**
     * Rating and downloads are fixed strings here, the same for every ad, while the SDK returns
     * the store figures of the app it serves.
     */
    public String getStoreRating() {
        return "4";
    }

    public String getStoreDownloads() {
        return "1000+";
    }

    /** Puts a plain placeholder image into the view once its "download" ends, as the SDK does later. */
    public void downloadAndDisplayImage(Context context, ImageView imageView, String url) {
        handler.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(url.endsWith("icon.png") ? Color.BLUE : Color.GRAY);
            imageView.setImageBitmap(bitmap);
        });
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void registerClickableViews(List<View> views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(clicked -> listener.onAdClicked(this));
            }
        }
        handler.post(() -> {
            if (!impressionReported) {
                impressionReported = true;
                listener.adImpression(this);
            }
        });
    }

    public void destroy() {
        loaded = false;
        listener = new NativeAdListener();
    }
}
