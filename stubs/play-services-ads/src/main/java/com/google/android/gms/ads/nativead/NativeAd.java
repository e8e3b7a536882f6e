// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members the adapters call, no network.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the SDK's abstract NativeAd, which only the SDK creates, this class has a public
 * constructor and holds fixed assets.
 */
public class NativeAd {
    private final String headline, body, callToAction, store, advertiser, price;
    private final Double starRating;
    private final Image icon;
    private final List<Image> images;
    private final MediaContent mediaContent;
    private final AdListener adListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    public NativeAd(String headline, String body, String callToAction, String store, String advertiser, String price,
            Double starRating, Image icon, List<Image> images, MediaContent mediaContent, AdListener adListener) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.store = store;
        this.advertiser = advertiser;
        this.price = price;
        this.starRating = starRating;
        this.icon = icon;
        this.images = images;
        this.mediaContent = mediaContent;
        this.adListener = adListener;
    }

    /** The app-install ad that the stand-in serves for an ad unit: text names the unit, the main image has the asked shape. */
    public static NativeAd forAdUnit(String adUnitId, NativeAdOptions options, AdListener adListener) {
        int ratio = options.getMediaAspectRatio();
        // Portrait gives 628x1200, square 628x628 and every other value 1200x628, so the media
        // aspect ratio reads about 0.52, 1.0 or 1.91.
        int width = ratio == NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT ? 628 : ratio == NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE ? 628 : 1200;
        int height = ratio == NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT ? 1200 : 628;
        Image image = new Image(Uri.parse("stand-in://" + adUnitId + "/image"), solid(0xFF3F51B5, width, height));
        return new NativeAd("Ad for " + adUnitId, "Native ad served for " + adUnitId, "Install", "Google Play", "Advertiser", "Free", 4.5,
                new Image(Uri.parse("stand-in://" + adUnitId + "/icon"), solid(0xFFFF9800, 64, 64)),
                Collections.singletonList(image), new MediaContent(false, (float) width / height), adListener);
    }

    private static Drawable solid(int color, int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setSize(width, height);
        return drawable;
    }

    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public String getStore() { return store; }
    public String getAdvertiser() { return advertiser; }
    public String getPrice() { return price; }
    public Double getStarRating() { return starRating; }
    public Image getIcon() { return icon; }
    public List<Image> getImages() { return images; }
    public MediaContent getMediaContent() { return mediaContent; }

    /**
     * Here destroy only sets a flag that stops later impression and click reports; the assets stay
     * readable.
     */
    public void destroy() { destroyed = true; }

    void recordImpression() {
        if (!impressionRecorded && !destroyed && adListener != null) {
            impressionRecorded = true;
            adListener.onAdImpression();
        }
    }

    void recordClick() {
        if (!destroyed && adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
    }

    public static class Image {
        private final Uri uri;
        private final Drawable drawable;

        public Image(Uri uri, Drawable drawable) {
            this.uri = uri;
            this.drawable = drawable;
        }

        public Uri getUri() { return uri; }

        public Drawable getDrawable() { return drawable; }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
