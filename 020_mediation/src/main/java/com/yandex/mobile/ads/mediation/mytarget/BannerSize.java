/*
 * Immutable banner dimensions with a precomputed area; equality and hashing use only width and
 * height.
 */
package com.yandex.mobile.ads.mediation.mytarget;

/**
 * Banner Size
 */

public final class BannerSize
{
    public final int width;
    public final int height;
    public final int area;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
        // The int product can wrap: 50000 by 50000 gives -1794967296 instead of 2500000000.
        this.area = width * height;
    }

    public final String toString() {
        return "BannerSize(width = " + this.width + ", height = " + this.height + ")";
    }


    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BannerSize)) {
            return false;
        }
        BannerSize local = (BannerSize) other;
        boolean value = this.width == local.width && this.height == local.height;
        return value;
    }

    public final int hashCode() {
        int result = this.width;
        // For example, 320 by 50 hashes to 320*31+50 = 9970.
        result = result * 31 + this.height;
        return result;
    }
}
