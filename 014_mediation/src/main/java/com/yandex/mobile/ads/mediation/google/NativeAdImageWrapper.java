/*
 * Holds one non-null Google native ad image in a final field.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.nativead.NativeAd.Image;

import org.jetbrains.annotations.NotNull;

public final class NativeAdImageWrapper {

    @NotNull
    public final Image image;

    public NativeAdImageWrapper(@NotNull Image image) {
        this.image = image;
    }
}
