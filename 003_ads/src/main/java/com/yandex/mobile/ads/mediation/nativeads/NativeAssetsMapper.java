/*
 * Converts a loaded NativePromoBanner into the mediation layer's MediatedNativeAdAssets. toAssets
 * copies the text fields and turns the icon and main image into MediatedNativeAdImage objects only
 * when both a bitmap and a URL are present. It drops rating and vote counts that are not positive
 * and marks media when the banner has video or cards. An empty domain falls back to a category
 * pair.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.common.models.ImageData;
import com.my.target.nativeads.banners.NativePromoBanner;

class NativeAssetsMapper {

    @NonNull
    private final Resources resources;

    NativeAssetsMapper(@NonNull final Context context) {
        // Only the Resources are kept; they are used to wrap image bitmaps as BitmapDrawables.
        resources = context.getApplicationContext().getResources();
    }

    @Nullable
    private MediatedNativeAdImage toMediatedImage(@Nullable final ImageData imageData) {
        MediatedNativeAdImage mediatedImage = null;

        if (imageData != null) {
            final String url = imageData.getUrl();
            final Bitmap bitmap = imageData.getBitmap();

            // An image with no bitmap or an empty URL yields null rather than a partial image, so
            // that asset is left unset.
            if (bitmap != null && !TextUtils.isEmpty(url)) {
                final BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                mediatedImage = new MediatedNativeAdImage.Builder(url)
                        .setWidth(imageData.getWidth())
                        .setHeight(imageData.getHeight())
                        .setDrawable(drawable)
                        .build();
            }
        }

        return mediatedImage;
    }

    @NonNull
    MediatedNativeAdAssets toAssets(@NonNull final NativePromoBanner promoBanner) {
        // Media with a 16:9 aspect ratio (about 1.78) is set when the banner has video or at least
        // one card. Rating and votes are turned into strings only when positive: a rating of 4.5
        // becomes "4.5", while a rating of 0 or a vote count of 0 becomes null.
        final MediatedNativeAdAssets.Builder assetsBuilder = new MediatedNativeAdAssets.Builder()
                .setAge(promoBanner.getAgeRestrictions())
                .setBody(promoBanner.getDescription())
                .setCallToAction(promoBanner.getCtaText())
                .setDomain(getDomain(promoBanner))
                .setIcon(toMediatedImage(promoBanner.getIcon()))
                .setImage(toMediatedImage(promoBanner.getImage()))
                .setMedia(promoBanner.hasVideo() || !promoBanner.getCards().isEmpty() ?
                        new MediatedNativeAdMedia.Builder(16.0f / 9.0f).build() : null)
                .setRating(promoBanner.getRating() > 0.0f ? String.valueOf(promoBanner.getRating()) : null)
                .setReviewCount(promoBanner.getVotes() > 0 ? String.valueOf(promoBanner.getVotes()) : null)
                .setSponsored(promoBanner.getAdvertisingLabel())
                .setTitle(promoBanner.getTitle())
                .setWarning(promoBanner.getDisclaimer());

        return assetsBuilder.build();
    }

    @Nullable
    private String getDomain(@NonNull final NativePromoBanner promoBanner) {
        final String domain = promoBanner.getDomain();
        // A non-empty domain takes priority over the category fallback.
        if (!TextUtils.isEmpty(domain)) {
            return domain;
        }

        final String category = promoBanner.getCategory();
        final String subCategory = promoBanner.getSubCategory();

        // Both parts must be non-empty: category "Games" and subcategory "Puzzle" give "Games,
        // Puzzle". If either is empty, the original domain is returned, and it is null or empty at
        // this point.
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(subCategory)) {
            return category + ", " + subCategory;
        } else {
            return domain;
        }
    }
}
