/*
 * Requests an Ad Manager native ad through the SDK's AdLoader and hands the result to the caller
 * as a view factory. loadAd turns the request's AdChoices position and media aspect ratio into
 * NativeAdOptions. It builds one NativeAdListener that serves as both the native-ad listener and
 * the general ad listener. It then builds the request, applies the age flag and starts the load.
 * The mapper, event listener and loaded handler are fixed at construction and shared by every
 * listener this loader creates.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.jvm.functions.Function1;

public final class AdManagerNativeLoader implements NativeAdLoader {

    public final Context context;

    public final AdRequestBuilder requestBuilder;

    public final GoogleNativeLoaderConfig adUnitIdSource;

    public final GoogleNativeOptionsFactory optionsSource;

    public final AdUnitFlags adUnitFlags;

    public final NativeAssetsMapper mapper;

    public final NativeAdEventListener listener;

    public final Function1 onLoaded;

    public AdManagerNativeLoader(Context context,
                                 AdRequestBuilder requestBuilder,
                                 GoogleNativeLoaderConfig adUnitIdSource,
                                 GoogleNativeOptionsFactory optionsSource,
                                 AdUnitFlags adUnitFlags,
                                 NativeAssetsMapper mapper,
                                 NativeAdEventListener listener,
                                 NativeAdLoadedHandler onLoaded) {
        this.context = context;
        this.requestBuilder = requestBuilder;
        this.adUnitIdSource = adUnitIdSource;
        this.optionsSource = optionsSource;
        this.adUnitFlags = adUnitFlags;
        this.mapper = mapper;
        this.listener = listener;
        // The loaded handler is kept as the onLoaded function handed to each NativeAdListener.
        this.onLoaded = onLoaded;
    }

    @Override
    public void loadAd(GoogleNativeAdRequest request,
                     GoogleNativeAdCallback callback) {
        final int adChoicesPosition = request.adChoices;
        final int mediaAspectRatio = request.mediaAspectRatio;
        // The SDK downloads image assets itself instead of returning their URLs, and only a single
        // image is requested.
        final NativeAdOptions options = new NativeAdOptions.Builder()
                .setAdChoicesPlacement(adChoicesPosition)
                .setReturnUrlsForImageAssets(false)
                .setRequestMultipleImages(false)
                .setMediaAspectRatio(mediaAspectRatio)
                .build();

        final NativeAdListener nativeAdListener = new NativeAdListener(callback, mapper, listener, onLoaded);

        final String adUnitId = request.adUnitId;

        final AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        // The same listener object is registered twice, so native-ad delivery, failures, clicks
        // and impressions all reach one callback.
        final AdLoader loader = builder.forNativeAd(nativeAdListener)
                .withAdListener(nativeAdListener)
                .withNativeAdOptions(options)
                .build();

        final DefaultRequestParams params = new DefaultRequestParams(request.contentUrl, request.contextTags, request.userConsent);

        final AdManagerAdRequest adManagerAdRequest = (AdManagerAdRequest) AdRequestBuilder.build(params);

        // The age restriction flag is applied before loadAd starts the request.
        AdUnitFlags.apply(request.isAgeRestricted);

        loader.loadAd(adManagerAdRequest);
    }
}
