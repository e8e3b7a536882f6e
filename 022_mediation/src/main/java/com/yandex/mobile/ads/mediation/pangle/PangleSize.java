/*
 * Value type for a width and height, with an area computed at construction. Equality and hashing
 * use only width and height.
 */
package com.yandex.mobile.ads.mediation.pangle;

public final class PangleSize {
    public final int height;
    public final int width;

    public PangleSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Area is width times height in int arithmetic; for example, 320 by 50 gives 16000.
        this.area = width * height;
    }

    public final int area;

    @Override
    public String toString() {
        return "PangleBannerSize(width=" + this.width + ", height=" + this.height + ")";
    }

    @Override
    public int hashCode() {
        // Hash is built with a multiplier of 31; for 320 by 50 it is (0*31+320)*31+50 = 9970.
        int result = 0;
        result = result * 31 + Integer.hashCode(this.width);
        result = result * 31 + Integer.hashCode(this.height);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PangleSize)) {
            return false;
        } else {
            PangleSize otherSize = (PangleSize) other;
            if (this.width != otherSize.width) {
                return false;
            } else if (this.height != otherSize.height) {
                return false;
            } else {
                return true;
            }
        }
    }
}
