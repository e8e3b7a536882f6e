/*
 * Immutable wrapper that holds a single int size, set once at construction.
 */
package com.yandex.mobile.ads.mediation.google;

public final class BannerSize {
    public final int size;

    public BannerSize(int size) {
        this.size = size;
    }
}
