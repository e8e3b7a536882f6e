/*
 * Holds a media aspect ratio, and a value of exactly zero is replaced by 1280/720, about 1.78, at
 * construction.
 */
package com.yandex.mobile.ads.mediation.google;

public final class GoogleAspectRatio {
    private static final float NO_ASPECT_RATIO = 0.0f;

    public final float aspectRatio;

    public GoogleAspectRatio(float aspectRatio) {
        if (aspectRatio == NO_ASPECT_RATIO) {
            aspectRatio = 1280f / 720f;
        }
        this.aspectRatio = aspectRatio;
    }
}
