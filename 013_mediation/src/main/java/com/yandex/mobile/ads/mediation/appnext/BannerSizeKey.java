/*
 * Value key for a banner size in the density-independent units the resolver uses, equal by width
 * and height only.
 */
package com.yandex.mobile.ads.mediation.appnext;

public final class BannerSizeKey {

    public final int width;

    public final int height;

    public final int area;

    public BannerSizeKey(int width, int height) {
        this.width = width;
        this.height = height;
        // Area is cached for the largest-fit search; e.g. 320 by 50 gives 16000. The int product
        // overflows for very large inputs.
        this.area = width * height;
    }

    @Override
    public final String toString() {
        return "BannerSize(width = " + width + ", height = " + height + ")";
    }

    @Override
    public final boolean equals(Object other) {
        // Area is left out of the comparison since it follows from width and height.
        if (!(other instanceof BannerSizeKey)) {
            return false;
        } else {
            BannerSizeKey bannerSizeKey = (BannerSizeKey)other;
            return this.width == bannerSizeKey.width && this.height == bannerSizeKey.height;
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals; e.g. 320 by 50 hashes to 320*31+50 = 9970.
        return this.width * 31 + this.height;
    }
}
