/*
 * Immutable width and height pair with value equality. hashCode computes width*31+height, so
 * 320x50 hashes to 9970.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public final class MintegralBannerSize {

    /**
     * Units are the caller's; the banner load treats these values as dp.
     */
    public final int width;
    public final int height;

    public MintegralBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return "BannerSize(width = " + this.width + ", height = " + this.height + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MintegralBannerSize) {
            MintegralBannerSize other = (MintegralBannerSize) obj;
            return this.width == other.width && this.height == other.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.width * 31) + this.height;
    }
}
