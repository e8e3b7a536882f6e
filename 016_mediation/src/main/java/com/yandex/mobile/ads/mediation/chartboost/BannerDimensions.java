/*
 * Value type for a banner width and height with a precomputed area, used as a map key when
 * matching requested sizes to SDK sizes.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerDimensions {

    public final int width;
    public final int height;
    public final int area;

    public BannerDimensions(int width, int height) {
        this.width = width;
        this.height = height;
        // This is an int product, so 320x50 gives 16000, and very large dimensions wrap on
        // overflow.
        this.area = width * height;
    }

    @NotNull
    @Override
    public String toString() {
        return "BannerSize(width = " + this.width + ", height = " + this.height + ")";
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof BannerDimensions)) {
            return false;
        } else {
            BannerDimensions size = (BannerDimensions) other;
            return this.width == size.width && this.height == size.height;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 31*width + height, so 320x50 gives 9970. It uses the same two fields as
        // equals, which keeps the two consistent.
        return this.width * 31 + this.height;
    }
}
