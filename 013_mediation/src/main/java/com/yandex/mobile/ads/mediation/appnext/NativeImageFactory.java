package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.appnext.nativeads.NativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage;

import kotlin.text.StringsKt;

public final class NativeImageFactory {

    /**
     * Returns null for a missing asset or an empty URL. Otherwise it builds an image whose
     * drawable stays transparent until downloadAndDisplayImage sets the image on the ImageView.
     */
    public static MediatedNativeAdImage createImage(AppnextImageAsset imageAsset) {
        if (imageAsset == null) {
            return null;
        }

        String url = imageAsset.url;
        boolean isEmpty = url.length() == 0;

        if (isEmpty) {
            return null;
        }

        MediatedNativeAdImage.Builder builder = new MediatedNativeAdImage.Builder(imageAsset.url);
        // The download ends after this returns: the drawable given to the host takes the image
        // when the view receives it.
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.TRANSPARENT)});
        // Uses the application context, so the view does not hold the caller's context.
        ImageView imageView = new ImageView(imageAsset.context.getApplicationContext()) {
            @Override
            public void setImageDrawable(Drawable downloaded) {
                super.setImageDrawable(downloaded);
                if (downloaded != null) {
                    drawable.setDrawable(0, downloaded);
                }
            }
        };

        // Use NativeAd to download image
        NativeAd nativeAd = imageAsset.nativeAd;
        Context context = imageAsset.context.getApplicationContext();
        nativeAd.downloadAndDisplayImage(context, imageView, imageAsset.url);

        builder.setDrawable(drawable);

        return builder.build();
    }

    /**
     * Accepts only a positive integer with an optional trailing "+", such as "15" or "1000+". It
     * returns the input unchanged, plus sign included. Empty, null, "0", "-3" and "abc" give null.
     */
    public static String requireValidCount(String count) {
        Integer num = null;

        Integer intOrNull;
        String removeSuffix;

        if (count != null && (count.length() > 0 ? count : null) != null) {
            if ((removeSuffix = StringsKt.removeSuffix(count, (CharSequence)"+")) != null) {
                intOrNull = StringsKt.toIntOrNull(removeSuffix);

                if (intOrNull != null && intOrNull.intValue() > 0) {
                    num = intOrNull;
                }
            }
        }

        return num == null ? null : count;
    }
}
