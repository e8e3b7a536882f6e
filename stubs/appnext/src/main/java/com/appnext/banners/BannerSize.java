// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.banners;

public final class BannerSize {
    public static final BannerSize BANNER = new BannerSize(320, 50);
    public static final BannerSize LARGE_BANNER = new BannerSize(320, 100);
    public static final BannerSize MEDIUM_RECTANGLE = new BannerSize(300, 250);

    private final int width;
    private final int height;

    private BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The width in dp. */
    public int L() {
        return width;
    }

    /** The height in dp. */
    public int M() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
