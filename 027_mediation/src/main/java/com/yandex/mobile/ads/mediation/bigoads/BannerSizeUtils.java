/*
 * Checks a requested banner size against the screen and picks the largest supported size that fits in it.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerSizeUtils {
    /**
     * True when the requested size, in dp, fits on the screen.
     */
    public boolean canDisplayBanner(@NotNull BannerSize requested) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return requested.fits(Math.round(metrics.widthPixels / metrics.density), Math.round(metrics.heightPixels / metrics.density));
    }

    /**
     * The supported size with the largest area among those that fit in the requested one, or null.
     */
    @Nullable
    public BannerSize findLargestSupportedSize(@NotNull BannerSize requested, @NotNull Set<BannerSize> supportedSizes) {
        RequestedSizeFilter fitsInRequested = new RequestedSizeFilter(requested);
        BannerSize largest = null;
        for (BannerSize size : supportedSizes) {
            if (fitsInRequested.invoke(size) && (largest == null || size.getArea() > largest.getArea())) {
                largest = size;
            }
        }
        return largest;
    }
}
