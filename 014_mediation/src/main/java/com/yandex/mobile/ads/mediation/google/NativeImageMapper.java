/*
 * Converts a wrapped native ad image into a MediatedNativeAdImage, carrying over its URL, its
 * drawable and the drawable's intrinsic size.
 */
package com.yandex.mobile.ads.mediation.google;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeImageMapper {

    @Nullable
    public static MediatedNativeAdImage map(@NotNull NativeAdImageWrapper image) {
        Uri uri = image.image.getUri();
        String url = uri != null ? uri.toString() : null;
        Drawable drawable = image.image.getDrawable();
        // An image with no drawable, no URI or an empty URL string yields null instead of a
        // partial image.
        if (drawable == null || url == null || url.length() == 0) {
            return null;
        }
        MediatedNativeAdImage.Builder builder = new MediatedNativeAdImage.Builder(url);
        // Intrinsic size is -1 when the drawable has none, and that value is passed on unchanged.
        builder.setWidth(drawable.getIntrinsicWidth());
        builder.setHeight(drawable.getIntrinsicHeight());
        builder.setDrawable(drawable);

        return builder.build();
    }
}
