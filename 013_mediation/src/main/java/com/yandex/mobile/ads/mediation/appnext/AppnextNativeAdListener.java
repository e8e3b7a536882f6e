/*
 * Turns a loaded native ad into the framework's asset bundle and forwards native SDK events to the
 * MediatedNativeAdapterListener held in AdapterDependencies. On load it builds an
 * AppnextNativeAdAssetsFactory and a NativeAdBinding, fills MediatedNativeAdAssets from the ad's
 * texts, images, rating and download count, and reports an AppnextNativeAd as an app-install ad.
 * Only after that does it hand the NativeAd to onLoaded. Clicks become a click plus leaving the
 * app, impressions pass straight through, and errors are mapped by MediatedErrorMapper into a load
 * failure.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdMedia;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;
import com.monetization.ads.mediation.nativeads.assets.DefaultMediatedAssetFactory;

import kotlin.jvm.functions.Function1;

public final class AppnextNativeAdListener extends NativeAdListener {
    public final AdapterDependencies adCallback;
    public final Context context;
    /**
     * Given the loaded NativeAd after the framework listener has been told; the adapter passes a
     * NativeAdAssigner over itself.
     */
    public final Function1 onLoaded;
    public final boolean muted;

    public AppnextNativeAdListener(Context context, boolean muted, AdapterDependencies adCallback, Function1 onLoaded) {
        this.context = context;
        this.muted = muted;
        this.adCallback = adCallback;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd, AppnextAdCreativeType appnextAdCreativeType) {
        // AppnextNativeContext keeps neither argument, so this object carries no state into the
        // factory.
        AppnextNativeContext appnextNativeContext = new AppnextNativeContext(context, nativeAd);
        // The same assets factory goes into both the view binding and the final ad, so both share
        // its cached ad and media views.
        AppnextNativeAdAssetsFactory assetsFactory = new AppnextNativeAdAssetsFactory(appnextNativeContext, this.muted, nativeAd);
        AdapterDependencies nativeAdCallback = this.adCallback;

        nativeAdCallback.options.getClass();
        NativeAdBinding viewBinder = new NativeAdBinding(
                assetsFactory,
                new NativeViewBinder());

        NativeImageFactory nativeImageFactory = nativeAdCallback.imageFactory;
        Context adContext = nativeAdCallback.context;

        nativeImageFactory.getClass();
        // Only the context is supplied; this factory is used below solely for the default
        // sponsored label.
        DefaultMediatedAssetFactory assetFactory = new DefaultMediatedAssetFactory(adContext, null, null, 6, null);

        MediatedNativeAdAssets.Builder builder = new MediatedNativeAdAssets.Builder();
        builder.setBody(nativeAd.getAdDescription());
        builder.setCallToAction(nativeAd.getCTAText());
        // The ad's categories are used as the domain text.
        builder.setDomain(nativeAd.getCategories());

        String iconUrl = nativeAd.getIconURL();
        // A null URL leaves the asset null, and that null is passed to createImage unchanged.
        AppnextImageAsset iconAsset = iconUrl != null ? new AppnextImageAsset(iconUrl, context, nativeAd) : null;
        builder.setIcon(NativeImageFactory.createImage(iconAsset));

        String imageUrl = nativeAd.getWideImageURL();
        AppnextImageAsset imageAsset = imageUrl != null ? new AppnextImageAsset(imageUrl, context, nativeAd) : null;
        builder.setImage(NativeImageFactory.createImage(imageAsset));

        // The wide image URL is read again here only to decide whether media exists.
        String mediaImageUrl = nativeAd.getWideImageURL();
        AppnextImageAsset mediaImageAsset = mediaImageUrl != null ? new AppnextImageAsset(mediaImageUrl, context, nativeAd) : null;
        String urlValue = mediaImageAsset != null ? mediaImageAsset.url : null;
        MediatedNativeAdMedia mediaAsset = null;
        String videoUrl;
        // Media is present when there is a wide image or a video
        if ((urlValue != null && urlValue.length() != 0)
                || ((videoUrl = nativeAd.getVideoUrl()) != null && videoUrl.length() != 0)) {
            // 1.7777778 is 16/9, the aspect ratio given to the media. For example, a non-empty
            // wide image URL alone is enough to reach this line, and then getVideoUrl is not
            // called because || short-circuits.
            mediaAsset = new MediatedNativeAdMedia.Builder(1.7777778f).build();
        }
        builder.setMedia(mediaAsset);

        // Store rating and store downloads both pass through requireValidCount before being set.
        builder.setRating(NativeImageFactory.requireValidCount(nativeAd.getStoreRating()));
        builder.setReviewCount(NativeImageFactory.requireValidCount(nativeAd.getStoreDownloads()));
        builder.setTitle(nativeAd.getAdTitle());
        // The sponsored label comes from the default asset factory, not from the ad.
        builder.setSponsored(assetFactory.makeDefaultSponsored());

        MediatedNativeAdAssets assets = builder.build();
        nativeAdCallback.options.getClass();
        AppnextNativeAd appnextNativeAd = new AppnextNativeAd(assetsFactory, viewBinder, assets);

        // onLoaded runs only after this call returns, so whatever it records is not yet in place
        // while onAppInstallAdLoaded executes.
        nativeAdCallback.listener.onAppInstallAdLoaded(appnextNativeAd);
        this.onLoaded.invoke(nativeAd);
    }

    @Override
    public final void onAdClicked(NativeAd nativeAd) {
        MediatedNativeAdapterListener listener = this.adCallback.listener;
        listener.onAdClicked();
        // Every click is also reported as leaving the application.
        listener.onAdLeftApplication();
    }

    @Override
    public final void adImpression(NativeAd nativeAd) {
        this.adCallback.listener.onAdImpression();
    }

    @Override
    public final void onError(NativeAd nativeAd, AppnextError appnextError) {
        AdapterDependencies nativeAdCallback = this.adCallback;
        // A null error gives a null message, which is passed to mapError as it is.
        String message = appnextError != null ? appnextError.getErrorMessage() : null;
        nativeAdCallback.errorMapper.getClass();
        MediatedAdRequestError adRequestError = MediatedErrorMapper.mapError(message);
        nativeAdCallback.listener.onAdFailedToLoad(adRequestError);
    }
}
