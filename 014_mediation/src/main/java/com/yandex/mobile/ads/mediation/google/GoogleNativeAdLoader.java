/*
 * Loads one Google native ad per loadAd call. The method builds NativeAdOptions from the request's
 * AdChoices placement and media aspect ratio. It wraps the callback, asset mapper, event listener
 * and onLoaded handler in one AdMobNativeAdListener, which serves as both the native-ad listener
 * and the ad listener of a new AdLoader. It then builds an AdRequest from the content URL, context
 * tags and consent and starts the load. The constructor fields only carry what was passed in, and
 * each call builds a fresh listener and loader.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.jvm.functions.Function1;

/**
 * Loads Google Mobile Ads with provided configuration and arguments.
 */
public final class GoogleNativeAdLoader implements NativeAdLoader {
    public final Context context;
    public final AdRequestBuilder requestFactory;
    public final GoogleNativeLoaderConfig mediationHelper;
    public final GoogleNativeOptionsFactory nativeAdOptionsFactory;
    public final AdUnitFlags privacyController;
    public final NativeAssetsMapper assetMapper;
    public final NativeAdEventListener eventListener;
    /**
     * Typed as a plain Function1, but the constructor accepts only a NativeAdLoadedHandler; it is
     * passed into every AdMobNativeAdListener.
     */
    public final Function1 onLoaded;

    public GoogleNativeAdLoader(Context context, AdRequestBuilder requestFactory,
            GoogleNativeLoaderConfig mediationHelper, GoogleNativeOptionsFactory nativeAdOptionsFactory,
            AdUnitFlags privacyController, NativeAssetsMapper assetMapper,
            NativeAdEventListener eventListener, NativeAdLoadedHandler onLoaded) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.mediationHelper = mediationHelper;
        this.nativeAdOptionsFactory = nativeAdOptionsFactory;
        this.privacyController = privacyController;
        this.assetMapper = assetMapper;
        this.eventListener = eventListener;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void loadAd(GoogleNativeAdRequest request, GoogleNativeAdCallback callback) {
        // Asks for image assets to be loaded rather than returned as URLs, and for a single image;
        // placement and aspect ratio come straight from the request, such as GoogleNativeAdapter's
        // defaults 1 and 0.
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .setAdChoicesPlacement(request.adChoices)
                .setReturnUrlsForImageAssets(false)
                .setRequestMultipleImages(false)
                .setMediaAspectRatio(request.mediaAspectRatio)
                .build();
        AdMobNativeAdListener adListener = new AdMobNativeAdListener(
                callback,
                assetMapper,
                eventListener,
                onLoaded
        );
        // The same listener is registered twice, once for native ad delivery and once for general
        // ad events such as load failures.
        AdLoader adLoader = new AdLoader.Builder(context, request.adUnitId)
                .forNativeAd(adListener)
                .withAdListener(adListener)
                .withNativeAdOptions(nativeAdOptions)
                .build();

        AdRequest adRequest = AdRequestBuilder.build(
                new RequestParamsWithExtras(
                        request.contentUrl,
                        request.contextTags,
                        request.userConsent
                )
        );
        AdUnitFlags.apply(request.isAgeRestricted);
        // Asynchronous: the outcome reaches callback through adListener, so nothing is returned
        // here.
        adLoader.loadAd(adRequest);
    }
}
