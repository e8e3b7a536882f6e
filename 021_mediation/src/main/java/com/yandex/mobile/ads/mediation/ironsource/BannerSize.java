/*
 * Immutable width-and-height pair for banner dimensions, with the area computed once at
 * construction, a fit test against maximum bounds, and value equality on width and height.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerSize {

    private final int width;
    private final int height;
    private final int area;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Uses int arithmetic, so very large sides overflow; 320 by 50 gives 16000.
        this.area = width * height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getArea() {
        return area;
    }

    /**
     * Both sides must fit, so 320x50 fits within 320x100 but not within 300x250.
     */
    public final boolean fitsWithin(int maxWidth, int maxHeight) {
        return width <= maxWidth && height <= maxHeight;
    }

    @NotNull
    @Override
    public final String toString() {
        return "BannerSize(width = " + width + ", height = " + height + ")";
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof BannerSize)) {
            return false;
        }

        BannerSize bannerSize = (BannerSize) obj;
        return this.width == bannerSize.width && this.height == bannerSize.height;
    }

    @Override
    public final int hashCode() {
        // Matches equals because both use only width and height; area is derived from them.
        return this.width * 31 + this.height;
    }
}
