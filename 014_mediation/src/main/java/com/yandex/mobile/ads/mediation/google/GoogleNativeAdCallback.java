/*
 * Converts a loaded Google native ad into the host's asset set and a bindable
 * GoogleMediatedNativeAd, then reports that ad to the mediation listener as either an app install
 * ad or a content ad. The constructor fixes the gravity, context, mappers and listener for one
 * load. onNativeAdLoaded reads the NativeAd held by the given view factory, builds the assets, and
 * wraps the factory, the assets and the gravity into the ad the listener receives.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdMedia;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

import java.util.List;

/**
 * Turns a loaded Google native ad into mediation assets and a bindable ad, and reports it to the
 * mediation listener.
 */
public final class GoogleNativeAdCallback {
    /**
     * Gravity for the NativeAdView when it is laid over a FrameLayout ad view; it is passed
     * unchanged to GoogleMediatedNativeAd.
     */
    public final int gravity;
    public final Context context;
    public final GoogleErrorMapper errorMapper;
    public final NativeImageMapper imageMapper;
    public final MediatedNativeAdapterListener listener;

    public GoogleNativeAdCallback(int gravity, Context context, GoogleErrorMapper errorMapper,
            NativeImageMapper imageMapper, MediatedNativeAdapterListener listener) {
        this.gravity = gravity;
        this.context = context;
        this.errorMapper = errorMapper;
        this.imageMapper = imageMapper;
        this.listener = listener;
    }

    /**
     * Only app install ads carry a star rating; 0.0 counts as none, so such an ad is a content ad.
     */
    public void onNativeAdLoaded(NativeAdViewFactory viewFactory) {
        NativeAd nativeAd = viewFactory.nativeAd;
        Double starRating = nativeAd.getStarRating();
        // Domain takes the store name when there is one, else the advertiser, matching the view
        // GoogleMediatedNativeAd binds the domain view to. A rating of 4.5 becomes "4.5", while
        // null or 0.0 leaves the rating unset.
        MediatedNativeAdAssets assets = new MediatedNativeAdAssets.Builder()
                .setTitle(nativeAd.getHeadline())
                .setBody(nativeAd.getBody())
                .setCallToAction(nativeAd.getCallToAction())
                .setDomain(nativeAd.getStore() != null ? nativeAd.getStore() : nativeAd.getAdvertiser())
                .setPrice(nativeAd.getPrice())
                .setRating(starRating != null && starRating != 0.0 ? starRating.toString() : null)
                .setIcon(map(nativeAd.getIcon()))
                .setImage(map(firstImage(nativeAd)))
                .setMedia(getMedia(nativeAd.getMediaContent()))
                .build();
        GoogleMediatedNativeAd mediatedNativeAd = new GoogleMediatedNativeAd(viewFactory, assets, gravity);
        if (assets.getRating() != null) {
            listener.onAppInstallAdLoaded(mediatedNativeAd);
        } else {
            listener.onContentAdLoaded(mediatedNativeAd);
        }
    }

    private static MediatedNativeAdImage map(NativeAd.Image image) {
        // A null icon or image gives null, so the builder gets no asset for it.
        return image != null ? NativeImageMapper.map(new NativeAdImageWrapper(image)) : null;
    }

    private static NativeAd.Image firstImage(NativeAd nativeAd) {
        List<NativeAd.Image> images = nativeAd.getImages();
        // A null or empty image list gives null. Only the first image is used, the same one
        // GoogleMediatedNativeAd falls back on for its aspect ratio.
        return images != null && !images.isEmpty() ? images.get(0) : null;
    }

    /**
     * Media is reported only for video content, with the content's aspect ratio.
     */
    private static MediatedNativeAdMedia getMedia(MediaContent mediaContent) {
        return mediaContent != null && mediaContent.hasVideoContent()
                ? new MediatedNativeAdMedia.Builder(mediaContent.getAspectRatio()).build() : null;
    }
}
