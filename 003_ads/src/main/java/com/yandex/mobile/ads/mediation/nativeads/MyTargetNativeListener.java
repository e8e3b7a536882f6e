/*
 * Receives NativeAd SDK callbacks for one load and reports them to the mediation native listener.
 * On success it maps the promo banner to assets and wraps the ad for view binding. It then hands a
 * MyTargetMediatedNativeAd to the listener as either an app-install ad or a content ad. Failure,
 * click and impression events are forwarded directly.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedErrorFactory;
import com.yandex.mobile.ads.nativeads.NativeAdWrapper;

class MyTargetNativeListener implements NativeAd.NativeAdListener {

    @NonNull
    private final NativeAssetsMapper assetsMapper;

    @NonNull
    private final MediatedErrorFactory errorFactory;

    @NonNull
    private final MediatedNativeAdapterListener listener;

    MyTargetNativeListener(@NonNull final NativeAssetsMapper assetsMapper,
                           @NonNull final MediatedErrorFactory errorFactory,
                           @NonNull final MediatedNativeAdapterListener listener) {
        this.assetsMapper = assetsMapper;
        this.errorFactory = errorFactory;
        this.listener = listener;
    }

    @Override
    public void onLoad(@NonNull NativePromoBanner promoBanner, @NonNull NativeAd nativeAd) {
        // Assets are mapped at load time, so image assets include only bitmaps the SDK already
        // holds at this point.
        final MediatedNativeAdAssets assets = assetsMapper.toAssets(promoBanner);
        final NativeAdWrapper viewBinder = new NativeAdWrapper(nativeAd);
        final MyTargetMediatedNativeAd mediatedNativeAd = new MyTargetMediatedNativeAd(
                nativeAd, viewBinder, assets);

        // Only a navigation type exactly equal to "store" yields an app-install ad; any other
        // value, including null, gives a content ad.
        if ("store".equals(promoBanner.getNavigationType())) {
            listener.onAppInstallAdLoaded(mediatedNativeAd);
        } else {
            listener.onContentAdLoaded(mediatedNativeAd);
        }
    }

    @Override
    public void onNoAd(@Nullable String reason, @Nullable NativeAd nativeAd) {
        // The reason, possibly null, is attached to a fixed no-fill message.
        final AdRequestError adRequestError = errorFactory.createErrorWithReason("No fill", reason);
        listener.onAdFailedToLoad(adRequestError);
    }

    @Override
    public void onClick(@Nullable NativeAd nativeAd) {
        // Each click is also reported as leaving the application, right after the click itself.
        listener.onAdClicked();
        listener.onAdLeftApplication();
    }

    @Override
    public void onShow(@Nullable NativeAd nativeAd) {
        // The SDK's show callback is what is reported as the impression.
        listener.onAdImpression();
    }

    /**
     * Video play, pause and completion events are not forwarded.
     */
    @Override
    public void onVideoPlay(@Nullable NativeAd nativeAd) {

    }

    @Override
    public void onVideoPause(@Nullable NativeAd nativeAd) {

    }

    @Override
    public void onVideoComplete(@Nullable NativeAd nativeAd) {

    }
}
