/*
 * Receives the Pangle SDK's native-ad load result and converts it into the mediation layer's
 * native ad. On error, or when the loaded ad has no data, it reports a mapped failure to the
 * listener held in NativeAdParams. On success it first passes the raw ad to
 * PangleLoadConfig.onAdReady. It then builds the text, icon, media and sponsored assets from the
 * Pangle data and delivers a PangleNativeAd through onContentAdLoaded.
 */
package com.yandex.mobile.ads.mediation.pangle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadCallback;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdMedia;
import com.monetization.ads.mediation.nativeads.assets.DefaultMediatedAssetFactory;

import kotlin.NoWhenBranchMatchedException;

public final class NativeAdLoadListener implements PAGNativeAdLoadCallback {

    @NonNull
    public final NativeAdParams loadContext;

    @NonNull
    public final PangleLoadConfig loader;

    public NativeAdLoadListener(@NonNull NativeAdParams params, @NonNull PangleLoadConfig loader) {
        this.loadContext = params;
        this.loader = loader;
    }

    @Override
    public void onError(@NonNull PAGErrorModel model) {
        NativeAdParams params = this.loadContext;
        int errorCode = model.getErrorCode();
        String errorMessage = model.getErrorMessage();
        // A null SDK message is replaced with "Unknown Pangle error" before mapping, so the mapper
        // always gets a string.
        params.nativeListener.onAdFailedToLoad(
                params.errorMapper.mapPangleError(
                        errorCode,
                        errorMessage != null ? errorMessage : "Unknown Pangle error"
                )
        );
    }

    @Override
    public void onAdLoaded(@NonNull PAGNativeAd ad) {
        PAGNativeAdData pangleData = ad.getNativeAdData();
        // A loaded ad without data is reported as a failure with code -1 rather than delivered.
        if (pangleData == null) {
            NativeAdParams params = this.loadContext;
            params.nativeListener.onAdFailedToLoad(
                    params.errorMapper.mapPangleError(
                            -1,
                            "Ad data is null"
                    )
            );
            return;
        }
        // The data is read again and wrapped only when it is non-null, so the second check below
        // catches a null value on this read.
        PAGNativeAdData nativeAdData = ad.getNativeAdData();
        PangleNativeAdWrapper adData = nativeAdData != null
                ? new PangleNativeAdWrapper(new PangleNativeAdDataWrapper(nativeAdData), ad, this.loadContext)
                : null;
        if (adData == null) {
            NativeAdParams params = this.loadContext;
            params.nativeListener.onAdFailedToLoad(
                    params.errorMapper.mapPangleError(
                            -1,
                            "Failed to wrap Pangle ad"
                    )
            );
            return;
        }
        // The raw ad is handed to onAdReady before any assets are built, so it is passed on even
        // if a later step throws.
        this.loader.onAdReady.invoke(ad);
        NativeAdParams context = this.loadContext;
        DefaultMediatedAssetFactory assetFactory =
                new DefaultMediatedAssetFactory(context.context, null, null, 6, null);
        PangleNativeAdDataWrapper source = (PangleNativeAdDataWrapper) adData.adSource;
        // The title, body and call to action are passed through TextTruncator with limits of 30,
        // 100 and 15.
        MediatedNativeAdAssets.Builder builder = new MediatedNativeAdAssets.Builder()
                .setTitle(TextTruncator.truncate(30, source.nativeAdData.getTitle()))
                .setBody(TextTruncator.truncate(100, source.nativeAdData.getDescription()))
                .setCallToAction(TextTruncator.truncate(15, source.nativeAdData.getButtonText()));
        PAGImageItem iconItem = source.nativeAdData.getIcon();
        PangleImageWrapper icon = iconItem != null ? new PangleImageWrapper(iconItem) : null;
        MediatedNativeAdImage iconImage = null;
        if (icon != null) {
            String imageUrl = icon.imageItem.getImageUrl();
            // An icon is created only when its URL is non-null and non-empty; its width and height
            // come straight from the Pangle image item.
            if (imageUrl != null && imageUrl.length() > 0) {
                iconImage = new MediatedNativeAdImage.Builder(imageUrl)
                        .setWidth(icon.imageItem.getWidth())
                        .setHeight(icon.imageItem.getHeight())
                        .build();
            }
        }
        MediatedNativeAdAssets.Builder withIcon = builder.setIcon(iconImage);
        MediatedNativeAdMedia media = null;
        // Media assets exist only when the SDK supplies a media view; otherwise media stays null
        // and the ad has no media asset.
        if (source.nativeAdData.getMediaView() != null) {
            PAGNativeAdData.PAGNativeMediaType pangleMediaType = source.nativeAdData.getMediaType();
            NativeMediaType mediaType;
            if (pangleMediaType == PAGNativeAdData.PAGNativeMediaType.VIDEO) {
                mediaType = NativeMediaType.VIDEO;
            } else if (pangleMediaType == PAGNativeAdData.PAGNativeMediaType.IMAGE) {
                mediaType = NativeMediaType.IMAGE;
            } else {
                // Media types other than VIDEO and IMAGE throw here, and the exception leaves
                // onAdLoaded without any listener callback.
                throw new NoWhenBranchMatchedException();
            }
            // Media aspect ratio: 1.91:1 or 16:9 depending on the media kind
            float aspectRatio;
            // The ratio is picked by enum ordinal: ordinal 0 gives 1.91 and ordinal 1 gives
            // 1.7777778, which is 16 divided by 9.
            int ordinal = mediaType.ordinal();
            if (ordinal == 0) {
                aspectRatio = 1.91F;
            } else if (ordinal == 1) {
                aspectRatio = 1.7777778F;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            media = new MediatedNativeAdMedia.Builder(aspectRatio).build();
        }
        // The sponsored label always comes from the default asset factory, not from Pangle data.
        MediatedNativeAdAssets assets = withIcon.setMedia(media)
                .setSponsored(assetFactory.makeDefaultSponsored())
                .build();
        PangleNativeAd nativeAd = new PangleNativeAd(
                adData,
                assets,
                new NativeAdImpressionTracker(adData)
        );
        // The finished ad reaches the caller only through this callback.
        context.nativeListener.onContentAdLoaded(nativeAd);
    }
}
