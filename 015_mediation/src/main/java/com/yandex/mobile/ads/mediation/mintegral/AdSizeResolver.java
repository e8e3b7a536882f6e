/*
 * Turns a requested banner width and height in dp into a MintegralBannerSize, taking string values
 * from the request config first and integer extras second. The result is null when the size does
 * not fit the device screen.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class AdSizeResolver {

    public final DensityConverter densityConverter;

    public AdSizeResolver(DensityConverter densityConverter) {
        this.densityConverter = densityConverter;
    }

    public final MintegralBannerSize resolveSize(MintegralParams param) {
        String widthString = param.config.get("width");
        Integer width = widthString != null ? StringsKt.toIntOrNull(widthString) : null;
        String heightString = param.config.get("height");
        Integer height = heightString != null ? StringsKt.toIntOrNull(heightString) : null;
        Object extrasWidth = param.extras.get("width");
        // Extras count only when stored as Integer, so a Long or String value is treated as
        // absent.
        Integer widthExtra = extrasWidth instanceof Integer ? (Integer) extrasWidth : null;
        Object extrasHeight = param.extras.get("height");
        Integer heightExtra = extrasHeight instanceof Integer ? (Integer) extrasHeight : null;

        // Config wins only when both values parse. If config has just a width, or holds "320dp",
        // both values come from extras instead.
        if (width != null && height != null) {
            return createScreenFittedSize(width, height);
        }

        return createScreenFittedSize(widthExtra, heightExtra);
    }

    // Returns null when the size is missing or larger than the screen in dp.
    public final MintegralBannerSize createScreenFittedSize(Integer width, Integer height) {
        if (width == null) return null;
        if (height == null) return null;

        MintegralBannerSize size = new MintegralBannerSize(width, height);
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Screen size in dp: 1080 px at density 2.75 gives 392.7, rounded to 393, so a width of
        // 400 yields null while 320 passes.
        int screenWidth = MathKt.roundToInt(dm.widthPixels / dm.density);
        int screenHeight = MathKt.roundToInt(dm.heightPixels / dm.density);

        if (width > screenWidth || height > screenHeight) {
            size = null;
        }

        return size;
    }
}
