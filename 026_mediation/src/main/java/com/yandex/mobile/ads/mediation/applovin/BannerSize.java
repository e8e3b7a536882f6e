/*
 * Immutable width-height pair with value equality, a fit test and a precomputed area.
 */
package com.yandex.mobile.ads.mediation.applovin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerSize {
    private final int width;
    private final int height;
    /**
     * Computed once in the constructor as width times height; 320 by 50 gives 16000.
     */
    private final int area;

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
     * True only when neither side is larger than the limit; 320x50 fits 320x100 but not 300x250,
     * and area plays no part.
     */
    public final boolean fitsWithin(int width, int height) {
        return this.width <= width && this.height <= height;
    }

    @Override
    @NotNull
    public String toString() {
        return "BannerSize(width = " + this.width + ", height = " + this.height + ')';
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof BannerSize) {
            BannerSize size = (BannerSize) other;
            if (this.width == size.width && this.height == size.height) {
                return true;
            }
        }

        return false;
    }

    /**
     * Combines the same two fields equals compares, so equal sizes hash alike: 320x50 gives
     * 320*31+50 = 9970.
     */
    @Override
    public int hashCode() {
        int result = this.width * 31;
        return result + this.height;
    }

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.area = this.width * this.height;
    }
}
