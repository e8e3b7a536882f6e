/*
 * Holds one non-null BannerSize, built directly or from an int.
 */
package com.yandex.mobile.ads.mediation.google;

import org.jetbrains.annotations.NotNull;

public final class BannerSizeHolder {

    @NotNull
    public final BannerSize bannerSize;

    public BannerSizeHolder(@NotNull BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    /**
     * The int is wrapped in a new BannerSize first.
     */
    public BannerSizeHolder(int size) {
        this(new BannerSize(size));
    }
}
