// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.banner;

public final class MediatedBannerSize {
    private final int width;
    private final int height;

    public MediatedBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    @Override
    public String toString() { return "MediatedBannerSize(" + width + "x" + height + ")"; }
}
