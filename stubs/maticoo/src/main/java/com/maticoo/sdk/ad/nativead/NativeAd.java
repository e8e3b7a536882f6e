// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.maticoo.sdk.ad.nativead.view.MediaView;
import com.maticoo.sdk.ad.nativead.view.NativeAdView;
import java.util.List;

/** A native ad whose texts name its placement; registering views reports the display and makes them clickable. */
public final class NativeAd {
    private final String placementId;
    private final NativeAdListener listener;

    NativeAd(String placementId, NativeAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public String getHeadline() { return "Headline " + placementId; }

    public String getBody() { return "Body " + placementId; }

    public String getCallToAction() { return "Open"; }

    public Icon getIcon() { return new Icon("icon-" + placementId, new ColorDrawable(Color.BLUE)); }

    public MediaContent getMediaContent() { return new MediaContent(placementId); }

    public void registerViewForInteraction(NativeAdView nativeAdView, MediaView mediaView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(placementId));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdDisplayed(placementId));
    }

    public void destroy() {}

    @Override
    public String toString() { return "NativeAd(" + placementId + ")"; }

    public static final class Icon {
        private final String url;
        private final Drawable drawable;

        Icon(String url, Drawable drawable) {
            this.url = url;
            this.drawable = drawable;
        }

        public String getUrl() { return url; }

        public Drawable getDrawable() { return drawable; }
    }
}
