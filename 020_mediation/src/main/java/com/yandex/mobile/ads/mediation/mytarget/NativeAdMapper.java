/*
 * Turns native promo banner data into mediation values: a description string from the domain or
 * category fields, and a MediatedNativeAdImage built from SDK image data. Resources come from the
 * application context, read once in the constructor. Bitmaps are wrapped as drawables through
 * BitmapDrawableFactory's static method.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage;

public final class NativeAdMapper {
    public final Resources resources;
    public final BitmapDrawableFactory imageResolver;

    public NativeAdMapper(Context context, BitmapDrawableFactory imageResolver) {
        this.imageResolver = imageResolver;
        Context applicationContext = context.getApplicationContext();
        this.resources = applicationContext.getResources();
    }

    /**
     * The domain wins when it is non-empty; otherwise category and subcategory must both be
     * non-empty to give "category, subcategory", such as "Games, Puzzle". In every other case the
     * domain itself is returned, which may be null or empty.
     */
    public static String buildDescription(NativePromoBannerWrapper nativePromoBanner) {
        String domain = nativePromoBanner.getDomain();
        if (domain != null && domain.length() != 0) {
            return domain;
        }
        String category = nativePromoBanner.getCategory();
        String subCategory = nativePromoBanner.getSubCategory();
        return (category == null || category.length() == 0 || subCategory == null || subCategory.length() == 0) ? domain : category + ", " + subCategory;
    }

    /**
     * Returns null for a missing holder, a missing bitmap, or a null or empty URL. An image is
     * built only when the bitmap is already present, and it carries the SDK image's width and
     * height.
     */
    public final MediatedNativeAdImage createImage(ImageDataHolder imageDataHolder) {
        if (imageDataHolder == null) {
            return null;
        }
        String url = imageDataHolder.imageData.getUrl();
        Bitmap bitmap = imageDataHolder.imageData.getBitmap();
        if (bitmap == null || url == null || url.length() == 0) {
            return null;
        }
        BitmapDrawableFactory bitmapDrawableFactory = this.imageResolver;
        Resources resources = this.resources;
        bitmapDrawableFactory.getClass();
        BitmapDrawable createBitmapDrawable = BitmapDrawableFactory.createBitmapDrawable(resources, bitmap);
        return new MediatedNativeAdImage.Builder(url).setWidth(imageDataHolder.imageData.getWidth()).setHeight(imageDataHolder.imageData.getHeight()).setDrawable(createBitmapDrawable).build();
    }
}
