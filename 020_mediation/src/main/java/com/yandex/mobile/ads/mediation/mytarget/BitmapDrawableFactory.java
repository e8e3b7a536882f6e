/*
 * Wraps a Bitmap in a BitmapDrawable bound to the given Resources, so the drawable takes that
 * display density.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * BitmapDrawableFactory
 */

public final class BitmapDrawableFactory
{
    public static BitmapDrawable createBitmapDrawable(Resources resources, Bitmap bitmap) {
        return new BitmapDrawable(resources, bitmap);
    }
}
