/*
 * Immutable width-and-height value used to test whether a banner fits a container; equality and
 * hashing compare both dimensions.
 */
package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerSize {
    private final int height;
    private final int width;

    public BannerSize(int widthValue, int heightValue) {
        this.width = widthValue;
        this.height = heightValue;
    }

    /**
     * The test is inclusive on both axes: a 320x50 banner fits a 320x50 container, but not one 319
     * wide.
     */
    public final boolean fitsWithin(int containerWidth, int containerHeight) {
        return width <= containerWidth && height <= containerHeight;
    }

    @Override
    @NotNull
    public final String toString() {
        return "BannerSize(width = " + this.width + ", height = " + this.height + ")";
    }

    @Override
    public final boolean equals(@Nullable Object otherObject) {
        if (!(otherObject instanceof BannerSize)) {
            return false;
        }
        BannerSize other = (BannerSize) otherObject;
        return this.width == other.width && this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals; for example, width 320 and height 50 give 320*31+50 = 9970.
        return (this.width * 31) + this.height;
    }
}
