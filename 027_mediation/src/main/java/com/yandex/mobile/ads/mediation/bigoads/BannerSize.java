/*
 * Holds an immutable width and height pair for banner dimensions, with a precomputed area and a
 * fit test against a maximum box. Equality and hashing use only width and height, so two sizes
 * with the same dimensions are interchangeable as map keys.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerSize {
    private final int area;
    private final int height;
    private final int width;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Area is computed once here, so getArea never recomputes it; for example, 320 by 50
        // stores 16000.
        this.area = width * height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getArea() {
        return this.area;
    }

    /**
     * Both bounds are inclusive, so 320 by 50 fits a 320 by 100 box but not a 300 by 100 box.
     */
    public final boolean fits(int maxWidth, int maxHeight) {
        return this.width <= maxWidth && this.height <= maxHeight;
    }

    @Override
    @NotNull
    public final String toString() {
        return "BannerSize(width = " + this.width + ", height = " + this.height + ")";
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof BannerSize)) {
            return false;
        }
        BannerSize bannerSize = (BannerSize) other;
        // Area is left out because it always follows from width and height.
        if (this.width == bannerSize.width && this.height == bannerSize.height) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, 320 by 50 hashes to 320 * 31 + 50 = 9970.
        return (this.width * 31) + this.height;
    }
}
